/*
 * Keeps the current UserBean as a Java-serialized, Base64 string in SpHelper under the key
 * "UserBean", with an in-memory copy in the user field. saveUser serializes the bean, updates the
 * copy and writes the string. loadUser and getUser return the copy once it is set and decode the
 * stored string only while it is null. clearUser saves a new blank UserBean rather than removing
 * the key, and isLoggedIn checks for a non-empty user id. A single eager instance holds the copy
 * for the whole process.
 */
package com.prilevex.commonsdk.util;

import android.content.Context;
import android.util.Base64;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.model.UserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户信息存储操作类
 *
 */
public class UserStore {

    /**
     * 实例化类
     */
    private static final UserStore instance = new UserStore();

    /**
     * 用户
     */
    UserBean user = null;

    /**
     * 获取实例
     */
    public static UserStore getInstance() {
        return instance;
    }

    /**
     * 对象序列化
     *
     * @param user
     */
    private String serialize(UserBean user) {
        // The copy is replaced before serialization, so the new user is returned even if writing
        // fails and null is stored.
        this.user = user;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(user);
            // Flag 0 is Base64.DEFAULT, and deserialize decodes with the same flag.
            String s = new String(Base64.encode(baos.toByteArray(), 0));
            oos.close();
            return s;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对象反序列化
     *
     * @param str
     */
    private UserBean deserialize(String str) {
        // Once the copy is set, the stored string is not read again, so preference values written
        // any other way are not seen while the copy exists.
        if (user != null) {
            return user;
        }
        byte[] base64 = Base64.decode(str.getBytes(), 0);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            UserBean o = (UserBean) ois.readObject();
            // A null object from the stream leaves the copy as it was.
            if (o != null) {
                user = o;
            }
            ois.close();
        } catch (Exception ignored) {
            //捕获异常时返回空对象。
            user = new UserBean();
        }
        // Data that fails to decode or deserialize leaves a new blank UserBean as the copy.
        return user;
    }

    /**
     * 保存对象
     *
     * @param context 上下文对象
     * @param object  序列化的对象
     */
    public void saveUser(Context context, UserBean object) {
        String s = serialize(object);
        SpHelper.getInstance(context).putString("UserBean", s);
    }

    /**
     * 读取对象
     *
     * @param context 上下文对象
     */
    public UserBean loadUser(Context context) {
        String userBase64 = SpHelper.getInstance(context).getString("UserBean", "");
        return deserialize(userBase64);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public UserBean getUser() {
        Context applicationContext = CommonApplication.getInstance().getApplicationContext();
        return loadUser(applicationContext);
    }

    /**
     * 清除用户信息
     *
     * @param context 上下文对象
     */
    public void clearUser(Context context) {
        // Writing a blank bean also replaces the copy through serialize, so later getUser calls
        // return the blank bean.
        saveUser(context, new UserBean());
    }

    /**
     * 判断用户是否是登陆状态
     *
     * @return
     */
    public boolean isLoggedIn() {
        UserBean bean = getUser();
        // Login is judged only by a non-empty user id on the current copy.
        return StringUtils.isNotEmpty(bean.getUserId());
    }
}
