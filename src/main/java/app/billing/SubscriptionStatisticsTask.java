/*
 * Uploads a single subscription statistics record. It builds a DeviceInfoBean for the activity,
 * account and product, adds two tag values and an optional id, and encodes the bean as the record
 * name. It then stamps the record with the current time string and sends it with
 * AdClickReporter.uploadRecords. All of this runs while holding the AdClickReporter class lock.
 */
package app.billing;

import android.app.Activity;

import app.helper.AdClickReporter;
import app.statistics.DeviceInfoBean;
import app.statistics.StatRecord;

import com.melvalia.today.fun.statistics.repository.beans.BaseStatisticsBean;

import java.util.ArrayList;

public final class SubscriptionStatisticsTask implements Runnable {
    public final Activity activity;
    public final String accountId;
    public final String productId;
    public final String future1;
    public final String future2;
    public final String obfuscatedId;

    @Override
    public void run() {

        Activity activity = this.activity;
        String accountId = this.accountId;
        String productId = this.productId;
        String future1 = this.future1;
        String future2 = this.future2;
        String obfuscatedId = this.obfuscatedId;

        // Locking on the reporter class serializes this upload with any other code that
        // synchronizes on AdClickReporter.class.
        synchronized (AdClickReporter.class) {
            try {
                DeviceInfoBean info = new DeviceInfoBean(activity, accountId, "O", "google", "subscription", productId);

                info.sdkTag = future1;
                info.sdkVersionTag = future2;
                // A null last constructor argument leaves the bean's own value for that field
                // unchanged.
                if (obfuscatedId != null) {
                    info.obfuscatedId = obfuscatedId;
                }
                String info1 = info.encode();
                StatRecord record = new StatRecord();
                // The type and index values are the same constants for every record this task
                // sends.
                record.type = 1000;
                record.name = info1;
                record.value = BaseStatisticsBean.getTimeString();
                record.startIndex = 999;
                record.endIndex = 2;
                ArrayList<StatRecord> jsonObject = new ArrayList<>();
                jsonObject.add(record);
                AdClickReporter.uploadRecords(activity, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SubscriptionStatisticsTask(Activity activity, String accountId, String productId, String special1, String special2, String obfuscatedId){
        this.activity = activity;
        this.accountId = accountId;
        this.productId = productId;
        this.future1 = special1;
        this.future2 = special2;
        this.obfuscatedId = obfuscatedId;
    }
}
