/*
 * Stand-in for Rong IM's RongContext (io.rong, an SDK that no registry serves): exists once RongIM.init has run,
 * and keeps the names and portraits of users and groups that the app hands in.
 */
package io.rong.imkit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongContext {

    private static RongContext instance;
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static final Map<String, Group> GROUPS = new HashMap<>();

    private RongContext() {
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext();
        }
    }

    /** Null until RongIM.init has run. */
    public static RongContext getInstance() {
        return instance;
    }

    static void putUserInfo(UserInfo userInfo) {
        USERS.put(userInfo.getUserId(), userInfo);
    }

    static void putGroupInfo(Group group) {
        GROUPS.put(group.getId(), group);
    }

    public UserInfo getUserInfoFromCache(String userId) {
        return USERS.get(userId);
    }

    public Group getGroupInfoFromCache(String groupId) {
        return GROUPS.get(groupId);
    }
}
