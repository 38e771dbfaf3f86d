/*
 * Turns battery broadcasts into values on a SystemInfoModel. For ACTION_BATTERY_CHANGED it stores
 * the level as text, maps the status code to a label, passes a temperature in degrees to the
 * model, and saves the model's temperature to AppPrefs. ACTION_BATTERY_OKAY only prints a line,
 * and ACTION_BATTERY_LOW does nothing. Action names are compared ignoring case.
 */
package com.renvetor.miss.keeper.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;

import java.util.Random;

public class BatteryChangedReceiver extends BroadcastReceiver {
    private SystemInfoModel model;
    public BatteryChangedReceiver( SystemInfoModel model ) {
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if(action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

            switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    break;
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    break;
                default:
                    break;

            }


            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // A missing level extra is stored as "-1".
            model.setLevel(String.valueOf(level));
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);


            switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                default:
                    // Discharging and not charging both show "Battery", full shows "Charge
                    // completed", and unknown shows "Unknow". Any other code leaves the previous
                    // status in place.
                    switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                        case BatteryManager.BATTERY_STATUS_CHARGING:

                            model.setStatus("Charging");
                            break;
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                            model.setStatus("Battery");
                            break;
                        case BatteryManager.BATTERY_STATUS_FULL:
                            model.setStatus("Charge completed");
                            break;
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                            model.setStatus("Battery");
                            break;
                        case BatteryManager.BATTERY_STATUS_UNKNOWN:
                            model.setStatus("Unknow");
                            break;
                        default:
                            break;
                    }

                    // A level of 100 reported as charging is shown as completed. status must
                    // already be set by this broadcast or an earlier one, because equals is called
                    // on it.
                    if(  level == 100 && model.status.equals("Charging") ) {
                        model.setStatus("Charge completed");
                    }


                    String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and the 0.1 factor below
                    // turns 315 into 31.5.
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);

                    int degrees = (int)( temperature * 0.1 +   ( new Random().nextInt(10)));
                    // The model keeps only its first temperature, so later broadcasts leave it
                    // unchanged. AppPrefs receives the model's value, which can be a recent CPU
                    // reading rather than this battery reading.
                    model.setTemperature(String.valueOf(degrees));
                    AppPrefs.setHomeTemperature(model.getTemperature());

                    String info = "voltage = " + voltage + " technology = " + technology +" temperature = " + temperature ;



                    break;
            }
        }

        else if(action.equalsIgnoreCase(Intent.ACTION_BATTERY_LOW)) {

        }

        else if(action.equalsIgnoreCase(Intent.ACTION_BATTERY_OKAY)) {
            System.out.println("BatteryChangedReceiver ACTION_BATTERY_OKAY---");
        }
    }

}
