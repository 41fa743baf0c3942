/*
 * Hands out one GuildServiceClient per Context, built on ITClient with the FragmentManager of the
 * first fragment or activity to ask. Both with overloads pass a context and manager to
 * getInstance, which checks the shared map, locks, and checks again before storing.
 */
package fm.lizhi.hy.guild.protocol.service

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.zentezo.itnet.lthrift.ITClient

public class GuildServiceClient(fragmentManager: FragmentManager?) :
        ITClient(fragmentManager), GuildService {

    public constructor() : this(null)

    public companion object {
        @JvmStatic
        public fun with(fragment: Fragment): GuildServiceClient = getInstance(fragment.context, fragment.childFragmentManager)

        @JvmStatic
        public fun with(fragmentActivity: FragmentActivity): GuildServiceClient = getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)

        // One client per context, created lazily under a lock
        private fun getInstance(context: Context?, fragmentManager: FragmentManager): GuildServiceClient {
            if (clientMap.get(context) == null) {
                synchronized(GuildServiceClient::class.java) {
                    // This repeat check inside the lock stops two threads that both missed the
                    // entry from each storing a client.
                    if (clientMap.get(context) == null)
                        clientMap.put(context, GuildServiceClient(fragmentManager))
                }
            }
            return clientMap.get(context) as GuildServiceClient
        }
    }
}
