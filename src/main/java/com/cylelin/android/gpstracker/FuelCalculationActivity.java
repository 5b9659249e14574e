/*
 * Collects fuel readings typed as a sensor value and litres, shows each as a line, and sends them
 * with an attribute key and a filter flag to FuelCalculator. The calculator answers through
 * showMessage, and a message titled Attribute opens a dialog whose copy button gets the text. At
 * start the screen also asks for the server, the model ports and a server value for the user, and
 * appends each answer to txtServerInfo as it arrives.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.millitrack.thirdeye.gpstracker.R;
import com.cylelin.android.gpstracker.report.presenter.FuelCalculator;
import com.cylelin.android.gpstracker.mvp.model.DeviceFuelReading;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.DialogUtils;
import com.cylelin.android.gpstracker.view.ServerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns fuel readings (sensor value, litres) into a fuel attribute computed by the server, which
 * can be copied; also shows the server, its model ports and the support string.
 */
public class FuelCalculationActivity extends BaseActivity implements ServerView {
    Gson gson;
    FuelCalculator fuelCalculator;
    User user;
    AppStates appStates;
    /**
     * The readings in entry order; the adapter and the calculate button both read this same list.
     */
    private final List<DeviceFuelReading> readings = new ArrayList<>();
    private TextView txtServerInfo;

    // One line per reading
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView, and the anonymous subclass is needed because ViewHolder
            // is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Adapter positions match list indexes, so binding needs no lookup.
            DeviceFuelReading reading = readings.get(position);
            ((TextView) holder.itemView).setText(getString(R.string.fuel_reading, reading.getValue(), reading.getLitres()));
        }

        @Override
        public int getItemCount() {
            return readings.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FuelCalculationMembersInjector().injectMembers(this);
        setContentView(R.layout.activity_fuel_calculation);
        txtServerInfo = findViewById(R.id.txtServerInfo);
        RecyclerView list = findViewById(R.id.recyclerReadings);
        list.setLayoutManager(new NonScrollingLayoutManager(this, this));
        list.setAdapter(adapter);
        findViewById(R.id.btnAddReading).setOnClickListener(v -> {
            DeviceFuelReading reading = new DeviceFuelReading();
            // Both fields go to Double.parseDouble, so an empty or non-numeric field throws and no
            // reading is added.
            reading.setValue(Double.parseDouble(((EditText) findViewById(R.id.editSensorValue)).getText().toString()));
            reading.setLitres(Double.parseDouble(((EditText) findViewById(R.id.editLitres)).getText().toString()));
            readings.add(reading);
            // Only the new last row is announced; with three readings, the new one sits at index
            // 2.
            adapter.notifyItemInserted(readings.size() - 1);
        });
        // The live list is handed over, so readings added later are part of the next calculation.
        findViewById(R.id.btnCalculate).setOnClickListener(v -> fuelCalculator.calculateFuelReadings(
                ((EditText) findViewById(R.id.editAttributeKey)).getText().toString(),
                ((CheckBox) findViewById(R.id.checkFilterRandom)).isChecked(), readings));
        // The view is set before the three loads, so their answers have somewhere to go.
        fuelCalculator.setView(this);
        fuelCalculator.loadServer();
        fuelCalculator.loadModelsWithPort();
        fuelCalculator.loadServerValue(user.getId());
    }

    /**
     * The computed attribute comes with a copy choice; other messages show as usual.
     */
    @Override
    public void showMessage(String title, String message) {
        // Only the exact title Attribute gets the copy dialog, and AttributeCopyAction receives
        // the message as the text to copy.
        if ("Attribute".equals(title)) {
            DialogUtils.showDialog(this, title, message, getString(R.string.fuel_copy),
                    getString(android.R.string.cancel), null, new AttributeCopyAction(this, message));
        } else {
            super.showMessage(title, message);
        }
    }

    @Override
    public void onServerLoaded(Server server) {
        // The server is shown as its JSON on one line.
        txtServerInfo.append(gson.toJson(server) + "\n");
    }

    @Override
    public void onPortsLoaded(List<ModelWithPort> modelWithPorts) {
        for (ModelWithPort model : modelWithPorts) {
            txtServerInfo.append(model.getModel() + ": " + model.getPort() + "\n");
        }
    }

    @Override
    public void onServerAddressValidated(String url) {
        // The validated address fills the support line.
        txtServerInfo.append(getString(R.string.fuel_support, url) + "\n");
    }

    /**
     * These answers are not shown on this screen.
     */
    @Override
    public void onServerHostChecked(String host) {
    }

    @Override
    public void onServerUpdated(Server server) {
    }

    @Override
    public void onServerStatusChanged(boolean lightModeEnabled) {
    }
}
