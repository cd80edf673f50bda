package com.melvalia.today.fun.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.today.fun.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class DrinkTest extends PrankScreenTest {

    @Test
    public void prankTabOpensDrinkListAndItemOpensDetails() throws Exception {
        Intent started = fromPrankTab(R.id.prank_drink);
        assertEquals(DrinkActivity.class.getName(), started.getComponent().getClassName());

        DrinkActivity list = open(DrinkActivity.class, started);
        RecyclerView recycler = list.binding.recyclerView;
        // The list loads from the server off the main thread, so this polls for up to 100 rounds
        // of 50 ms, idling the main looper each time so the loaded result gets posted to the
        // adapter.
        for (int i = 0; i < 100 && recycler.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, list.binding.progressBar.getVisibility());
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        recycler.getChildAt(0).findViewById(R.id.image).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DrinkDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(server.baseUrl() + "download/drink1.png", details.getStringExtra("contentUrl"));
    }

    @Test
    public void tiltPoursTheDrinkAndEmptyGlassAsksForRefill() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added to the shadow SensorManager before the screen opens, so the screen
        // can find an accelerometer when it is created.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(sensor);
        Intent intent = new Intent().putExtra("contentUrl", server.baseUrl() + "download/drink1.png");
        DrinkDetailsActivity details = open(DrinkDetailsActivity.class, intent);
        ImageView drink = details.findViewById(R.id.drink_image);
        // A 100 px glass whatever size the image has loaded at, its top middle at (200, 100).
        drink.layout(0, 0, 100, 100);
        drink.setX(150f);
        drink.setY(100f);

        // Top middle at (200, 100) tilts at 26.6°; x = 6 m/s² turns the glass 54° and pours 13.5 px.
        details.onSensorChanged(event(sensor, 6f, 0.5f));
        // Across these checks the expected turn is 9° per m/s² on x: 6 gives 54° and 2 gives 18°.
        assertEquals(54f, drink.getRotation(), 0.001f);
        assertEquals(113.5f, drink.getY(), 0.001f);

        // x = 2 turns it only 18°, below the tilt: it turns without pouring.
        details.onSensorChanged(event(sensor, 2f, 0.5f));
        assertEquals(18f, drink.getRotation(), 0.001f);
        assertEquals(113.5f, drink.getY(), 0.001f);

        // Out of the screen: the glass is gone and a refill is asked for.
        drink.setY(-10f);
        details.onSensorChanged(event(sensor, 6f, 0.5f));
        assertEquals(View.GONE, drink.getVisibility());
        assertEquals(1, MMKV.defaultMMKV().decodeInt("Rating Times"));
    }

    /** The toast asks for a shake once the glass is gone; the shake brings the glass back. */
    @Test
    public void shakeRefillsTheGoneGlass() {
        // This sensor is never registered, because the events are handed directly to
        // onSensorChanged.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        DrinkDetailsActivity details = open(DrinkDetailsActivity.class, new Intent().putExtra("contentUrl", server.baseUrl() + "download/drink1.png"));
        ImageView drink = details.findViewById(R.id.drink_image);
        drink.layout(0, 0, 100, 100);
        drink.setY(-10f);
        details.onSensorChanged(event(sensor, 6f, 0.5f));
        assertEquals(View.GONE, drink.getVisibility());

        // With x kept at 6, raising y from 0.5 to 6 is the input this test uses as the shake.
        details.onSensorChanged(event(sensor, 6f, 6f));
        assertEquals(View.VISIBLE, drink.getVisibility());
    }

    /**
     * Builds an event with z fixed at 9 m/s² and a constant timestamp, so only x and y differ
     * between calls.
     */
    static SensorEvent event(Sensor sensor, float x, float y) {
        return SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(1L).setValues(new float[] {x, y, 9f}).build();
    }
}
