/*
 * Keeps a user's extended detail by delegating to UserIdentityStorage, which holds only the
 * identities list. The registered table named user_plus_detail_property gets no CREATE statements
 * and no upgrade steps, so it creates nothing in the database.
 */
package app.storage2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UserPlusDetailProperty;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.storage.DbProvider;

import java.util.List;

/**
 * 用户扩展信息统一维护dao
 */
public class UserPlusDetailDao {
    public static class UserPlusDetailTable implements BuildTable {
        @Override
        public String[] onCreate() {
            String[] sql = new String[]{};
            return sql;
        }

        @Override
        public String getName() {
            return "user_plus_detail_property";
        }

        @Override
        public void onUpdate(DbProvider database, int oldVersion, int newVersion) {

        }

    }

    public static UserPlusDetailDao getInstance() {
        return InstanceHolder.instance;
    }

    public DbProvider database;

    private UserPlusDetailDao() {
        this.database = DbProvider.getInstance();
    }

    private static class InstanceHolder {
        private static final UserPlusDetailDao instance = new UserPlusDetailDao();
    }

    /**
     * Returns null when the user has no stored identities; otherwise a new UserPlusDetailProperty
     * whose identities field is that loaded list, with every other field at its default.
     */
    public UserPlusDetailProperty getUserPlusDetail(long userId) {
        MethodTracer.i(48061);
        List identities = UserIdentityStorage.getInstance().loadIdentities(userId);
        UserPlusDetailProperty userPlusDetailProperty = null;
        if (identities.size() > 0) {
            userPlusDetailProperty = new UserPlusDetailProperty();
            userPlusDetailProperty.identities = identities;
        }
        MethodTracer.o(48061);
        return userPlusDetailProperty;
    }

    /**
     * 保存一个新的扩展信息
     */
    public void saveUserPlusDetail(long userId, LZModelsPtlbuf.userPlusDetailProperty userPlusDetailProperty) {
        MethodTracer.i(48060);
        // Only getIdentitiesList is read from the message and passed on with the user id.
        UserIdentityStorage.getInstance().saveIdentities(userId, userPlusDetailProperty.getIdentitiesList());
        MethodTracer.o(48060);
    }
}
