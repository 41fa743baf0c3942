package localconfig

import android.content.Context
import com.google.gson.Gson
import com.zentezo.component.basetool.env.Environments
import com.zentezo.itnet.configure.CloudConfigOptions
import com.zentezo.itnet.configure.utils.EnvUtils
import netconfig.LocalConfigBean
import org.json.JSONObject

/**
 * The itnet config of the env file: the "itnet" component's config for the current environment,
 * kept as its JSON text and as a LocalConfigBean once loaded.
 */
class LocalConfig {

    private var context: Context? = null

    private var configString: String? = null

    private var configBean: LocalConfigBean? = null

    fun init(context: Context, options: CloudConfigOptions) {
        this.context = context.applicationContext ?: context
    }

    /**
     * Reads the env file (blocking) and keeps what it gives; null when it holds no itnet config
     * for the current environment.
     */
    @Synchronized
    fun loadConfigBean(): LocalConfigBean? {
        val ctx = context ?: return configBean
        val serverConfig = EnvUtils.getComponent()?.getServerConfigOnEnv(Environments.getEnv(ctx)) ?: return configBean
        val json = JSONObject(serverConfig).toString()
        configString = json
        configBean = Gson().fromJson(json, LocalConfigBean::class.java)
        return configBean
    }

    @Synchronized
    fun getConfigString(): String? {
        if (configString == null) loadConfigBean()
        return configString
    }

    @Synchronized
    fun getConfigBean(): LocalConfigBean? {
        if (configBean == null) loadConfigBean()
        return configBean
    }

    @Synchronized
    fun clear() {
        configString = null
        configBean = null
    }
}
