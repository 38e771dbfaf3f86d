/*
 * Supplies the clock, date, battery, temperature, memory, storage and wallpaper values for
 * data-bound screens, with BatteryChangedReceiver filling in level, status and temperature. Memory
 * and storage figures are read from ActivityManager and StatFs on the first getter call and cached
 * in string fields. When AppPrefs marks a RAM or storage value as recent, the getters show the
 * stored value. Otherwise the text getters save the fresh value to AppPrefs. The Activity passed
 * in supplies the system services and the formatting context.
 */
package com.renvetor.miss.keeper.core.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.image.BitmapBlurrer;
import com.renvetor.miss.keeper.core.utils.DayOfWeekUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SystemInfoModel extends BaseObservable {
    public String timeText;
    public String dateText;
    public String temperature;

    private String memoryPercent;
    private String availMemory;
    public String totalMemory;


    public String storagePercent;
    public String usedStorage;
    public String totalStorage;
    public String level;
    public String status;

    private Activity activity;
    public Drawable wallpaper;

    /**
     * Rebuilds the 24-hour time on each call, so a rebind shows the current minute.
     */
    public String getTimeText() {
        Date date = new Date();
        timeText = new SimpleDateFormat("HH:mm").format(date);
        return timeText;
    }





    public String getDateText() {

        SimpleDateFormat sdf =new SimpleDateFormat("dd/MM");

        Date curDate =new Date(System.currentTimeMillis());

        dateText = DayOfWeekUtils.getDayOfWeekName(TimeZone.getDefault().getDisplayName(), System.currentTimeMillis()) + " " + sdf.format(curDate) ;
        return dateText;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public SystemInfoModel(Activity activity) {
        this.activity = activity;
    }




    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureText() {
        return temperature + "°C";
    }

    /**
     * Only the first call has an effect, because once temperature is non-null later values are
     * ignored. A non-empty CPU reading that AppPrefs marks as recent takes precedence over the
     * value passed in.
     */
    public void setTemperature(String temperature) {
        if (this.temperature == null  ) {
            if(!AppPrefs.getCpuTemperature().equals("") && AppPrefs.isCpuCoolerRecent()) {
                this.temperature = AppPrefs.getCpuTemperature();
            } else {
                this.temperature = temperature;
            }
            notifyChange();
        }
    }

    /**
     * Reads the wallpaper as a BitmapDrawable, passes it through BitmapBlurrer and builds a new
     * drawable, repeating this work on every call.
     */
    public Drawable getWallpaper() {

        BitmapDrawable wallpaperDrawable = (BitmapDrawable) WallpaperManager.
                getInstance(activity).getDrawable();

        Bitmap bitmap = BitmapBlurrer.blur(activity,wallpaperDrawable.getBitmap());
        wallpaper = new BitmapDrawable(bitmap);

        return wallpaper;
    }


    /**
     * Returns available RAM in GB to one decimal. While RAM is recent, the stored text is shown
     * unless it is empty. Otherwise the live value is written to AppPrefs first.
     */
    public String getAvailMemoryText() {
        if (availMemory == null) {
            loadMemoryInfo();
        }

        if(AppPrefs.isRamRecent()) {
            return AppPrefs.getHomeRam().isEmpty() ? availMemory : AppPrefs.getHomeRam();
        }

        AppPrefs.setHomeRam(availMemory);
        return availMemory;
    }

    public String getTotalMemoryText() {
        if (totalMemory == null) {
            loadMemoryInfo();
        }

        return "/" + totalMemory + "GB";
    }

    public String getTotalMemory() {
        if (totalMemory == null) {
            loadMemoryInfo();
        }
        return totalMemory;
    }

    /**
     * While RAM is recent, the percent is recomputed as the stored available value over the total:
     * 1.5 of 4.0 gives 37.5, which is cast to 37. Float.valueOf throws if the stored text is
     * empty.
     */
    public String getMemoryPercent() {
        if (memoryPercent == null) {
            loadMemoryInfo();
        }

        if(AppPrefs.isRamRecent()) {
            float available = Float.valueOf(AppPrefs.getHomeRam());
            float total = Float.valueOf(getTotalMemory());
            int percent = (int) (available / total * 100) ;
            return String.valueOf(percent);
        }

        return memoryPercent;
    }

    /**
     * Fills all three memory fields together. The percent is the available share, truncated. Bytes
     * become GB by dividing by 1024 three times, then scaling by 10, rounding and dividing by 10:
     * 3,865,470,566 bytes gives 3.5999…, which rounds to 36 and yields "3.6".
     */
    private void loadMemoryInfo() {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        float availableMemory = info.availMem;
        float totalMemory = info.totalMem;

        int percent = (int) ((availableMemory / totalMemory) * 100);
        memoryPercent = String.valueOf(percent);
        availMemory = String.valueOf(Math.round(info.availMem / 1024.0 / 1024.0  / 1024.0 * 10.0) / 10.0);
        this.totalMemory = String.valueOf(Math.round(info.totalMem / 1024.0 / 1024.0  / 1024.0 * 10.0) / 10.0);
    }




    /**
     * Truncates the used figure to one decimal on each call: 20.37 times 10 is 203.7, cast to 203,
     * then divided back to 20.3. The field is overwritten, so repeated calls give the same value.
     */
    public String getUsedStorageText() {
        if (usedStorage == null) {
            loadStorageInfo();
        }
        usedStorage = String.valueOf((float) (int) (Float.valueOf(usedStorage) * 10) / 10);

        if(AppPrefs.isStorageRecent()) {

            return AppPrefs.getHomeStorage().isEmpty() ?  usedStorage : AppPrefs.getHomeStorage();
        }


        AppPrefs.setHomeStorage(usedStorage);
        return   usedStorage;
    }

    public String getTotalStorageText() {
        if (totalStorage == null) {
            loadStorageInfo();
        }

        return "/" + totalStorage + "GB";
    }

    /**
     * While storage is recent, the stored used figure is divided by the total, so 20.3 of 32 gives
     * 63.
     */
    public String getStoragePercent() {
        if (storagePercent == null) {
            loadStorageInfo();
        }

        if(AppPrefs.isStorageRecent()) {
            float available = Float.valueOf(AppPrefs.getHomeStorage());
            float total = Float.valueOf(getTotalStorage());
            int percent = (int) (available / total * 100) ;
            return String.valueOf(percent);
        }

        return storagePercent;
    }

    /**
     * Tests storagePercent rather than totalStorage, which is enough because the same load sets
     * both.
     */
    public String getTotalStorage() {
        if (storagePercent == null) {
            loadStorageInfo();
        }

        return totalStorage;
    }

    /**
     * Parses the formatted sizes by stripping everything except digits and dots, so "32.00 GB"
     * becomes 32. An available size shown in MB is divided by 1000 to match the GB total.
     */
    private void loadStorageInfo() {
        File file = Environment.getDataDirectory();
        String[] spaces = this.formatStorageSizes(file).split("##");
        float total = Float.parseFloat((spaces[0].replaceAll("[^0-9.]", "")));
        float available = Float.parseFloat((spaces[1].replaceAll("[^0-9.]", "")));
        if (spaces[1].contains("MB")) available /= 1000f;

        // per is the share used, and usedStorage receives total minus available. With a total of
        // 32 and 12 available, per is 62 and usedStorage is "20.0".
        int per = (int) (((total - available) / total) *100);
        usedStorage = String.valueOf((total - available));
        totalStorage = String.valueOf((total));
        storagePercent = String.valueOf(per);
    }

    // Returns the formatted total and available sizes, joined by "##".
    private String formatStorageSizes(File path) {
        StatFs stat =new StatFs(path.getPath());
        long blockSize, totalBlocks, availableBlock, totalSize, availableSize;

        // The long-returning StatFs methods exist from API 18. Older releases use the int
        // versions, whose results are widened to long before they are multiplied.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            blockSize =stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
            availableBlock= stat.getAvailableBlocksLong();
        } else {
            blockSize =stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
            availableBlock= stat.getAvailableBlocks();
        }

        totalSize = blockSize * totalBlocks;
        availableSize = blockSize * availableBlock;

        return Formatter.formatFileSize(activity, totalSize) + "##" + Formatter.formatFileSize(activity, availableSize);
    }
}
