package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.PreferenceStore;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Shared base of the screens: the BaseView answers as dialogs, and opening another screen with a
 * model handed over as JSON in the Intent.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Intent extra holding the JSON of the model a screen is opened for.
     */
    public static final String EXTRA_DATA = "data";

    /**
     * Built on the first showLoading and reused after that, so hideLoading dismisses the dialog
     * that was shown. Before any showLoading it is null and hideLoading does nothing.
     */
    private AlertDialog loadingDialog;

    /**
     * Opens the given screen with the model as JSON; extras, when given, travel too.
     */
    public void openActivity(Gson gson, Object model, Bundle extras, Class<?> screen, boolean finishCurrent) {
        Intent intent = new Intent(this, screen);
        intent.putExtra(EXTRA_DATA, gson.toJson(model));
        if (extras != null) {
            // Extras are put after the JSON, so an extra with the key "data" would replace the
            // model.
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishCurrent) {
            // Finished only after startActivity, so the next screen has already been asked for.
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Not cancelable, so the user cannot close it; only hideLoading dismisses it.
            loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.loading).setCancelable(false).create();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String title, String message) {
        showMessage(title, message);
    }

    @Override
    public void showMessage(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The session is no longer accepted, so the stored user is forgotten.
     */
    @Override
    public void onUnauthorized() {
        // An empty User is saved over the stored one rather than removing it.
        PreferenceStore.saveUser(new User());
    }
}
