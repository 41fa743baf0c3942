/*
 * Removes every non-null fragment that a FragmentManager currently holds, all in one transaction.
 * A null manager or an empty fragment list does nothing. The transaction is committed only when at
 * least one fragment was queued for removal. It uses commitAllowingStateLoss, so it can still run
 * after state is saved. Any exception thrown by the commit is swallowed.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class FragmentUtils {

    public static void clearFragments(FragmentManager fragmentManager) {
        MethodTracer.i(51198);
        if (fragmentManager != null) {
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                boolean commit = false;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) != null) {
                        transaction.remove(fragmentList.get(i));
                        commit = true;
                    }
                }
                if (commit) {
                    try {
                        transaction.commitAllowingStateLoss();
                    } catch (Exception e) {
                    }
                }
            }
        }
        MethodTracer.o(51198);
    }
}
