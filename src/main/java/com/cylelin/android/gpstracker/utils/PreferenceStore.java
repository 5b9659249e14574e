/*
 * Keeps app state, the user and a manager contact in Hawk storage. App state and user are saved as
 * JSON text produced by createGson and parsed back with it. Loading either one falls back to a new
 * empty object when nothing is stored.
 */
package com.cylelin.android.gpstracker.utils;

import com.orhanobut.hawk.Hawk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.DateTimeDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeSerializer;

import org.joda.time.DateTime;

public class PreferenceStore {

    public static AppStates loadAppStates() {
        Gson gson = createGson();
        String stringRepresentationOfUser = Hawk.get("app_state", null);
        // Hawk returns null when the key is unset, and Gson turns a null string into null, which
        // the next line replaces with new AppStates().
        AppStates states = gson.fromJson(stringRepresentationOfUser, AppStates.class);
        return states == null ? new AppStates() : states;
    }
    public static void saveAppStates(AppStates state) {
        Gson gson = createGson();
        String stringRepresentationOfUser = gson.toJson(state, AppStates.class);
        Hawk.put("app_state", stringRepresentationOfUser);
    }

    public static void saveManagerContact(String contact) {
        Hawk.put("managerContact", contact);
    }

    public static String loadManagerContact() {
        // Null until saveManagerContact has been called.
        return  Hawk.get("managerContact", null);
    }

    public static void saveUser (User user) {
        Gson gson = createGson();
        String stringRepresentationOfUser = gson.toJson(user, User.class);
        Hawk.put("user_data", stringRepresentationOfUser);

    }

    public static User loadUser() {
        Gson gson = createGson();
        String stringRepresentationOfUser = Hawk.get("user_data", null);
        User user = gson.fromJson(stringRepresentationOfUser, User.class);
        return user == null ? new User() : user ;
    }

    /**
     * Built fresh on each call with both DateTime adapters registered, so DateTime fields go
     * through the same adapters when saved and when loaded.
     */
    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeSerializer());
        return gsonBuilder.create();
    }

}
