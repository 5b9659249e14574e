/*
 * Decides whether a new FCM token needs to be sent for a user. It also carries the disabled state
 * that belonged to the user's previous token over to the new token data in fcmTokenData.
 */
package com.cylelin.android.gpstracker.utils;

import com.google.gson.Gson;
import com.cylelin.android.gpstracker.mvp.model.FcmDetails;
import com.cylelin.android.gpstracker.mvp.model.FcmTokenData;
import com.cylelin.android.gpstracker.mvp.model.User;

public class FcmTokenHelper {


    public static boolean syncFcmToken(Gson gson, User user, String oldToken,
                                       String token, FcmTokenData fcmTokenData) {

        boolean shouldUpdateToken = true;
        FcmDetails fcmDetails = user.getFcmDetailsAttribute(gson);

        // A null token never needs an update.
        if (token == null) {
            shouldUpdateToken = false;
        } else {
            // With no stored details, the new entry is marked disabled only when an old token was
            // known and the user has an fcm.enable attribute that is false.
            if (fcmDetails == null) {
                if (oldToken != null) {
                    if (user.getAttributes().containsKey("fcm.enable") && !user.getBoolean("fcm.enable")) {
                        fcmTokenData.setDisabled(true);
                    }
                }
            } else {
                // A stored entry equal to token means there is nothing to update. An entry
                // matching oldToken that comes earlier in the list still passes on its disabled
                // flag first.
                for (FcmTokenData tokenData : fcmDetails.getData()) {
                    if (tokenData.getToken().equals(token)) {
                        shouldUpdateToken = false;
                        break;
                    }
                    if (tokenData.getToken().equals(oldToken)) {
                        fcmTokenData.setDisabled(tokenData.getDisabled());
                    }
                }
            }
        }
        return shouldUpdateToken;
    }
}
