/*
 * Copies each entry of a WorkManager Data object into a new Bundle, choosing the Bundle setter
 * from the value's exact runtime class. Scalars, String and String[] values are cast and stored
 * directly. Other array types, boxed or primitive, are read again through Data's typed getters,
 * which return primitive arrays. A value of any other type is skipped without notice. An exception
 * ends the loop, and the entries copied so far are still returned.
 */
package app.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;

import java.util.Map;

public final class WorkDataConverter {

    public static Bundle toBundle(@NonNull Data data) {
        Bundle bundle = new Bundle();

        try {
            for(Map.Entry<String, Object> entry : data.getKeyValueMap().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // A null value would throw here and end the whole copy through the outer catch.
                Class<?> valueClass = value.getClass();
                // The check compares exact classes rather than using instanceof, which is enough
                // here because these boxed types are final.
                if(valueClass == Boolean.class) {
                    bundle.putBoolean(key, (Boolean)value);
                } else if(valueClass == Byte.class) {
                    bundle.putByte(key, (Byte)value);
                } else if(valueClass == Integer.class) {
                    bundle.putInt(key, (Integer)value);
                } else if(valueClass == Long.class) {
                    bundle.putLong(key, (Long)value);
                } else if(valueClass == Float.class) {
                    bundle.putFloat(key, (Float)value);
                } else if(valueClass == Double.class) {
                    bundle.putDouble(key, (Double)value);
                } else if(valueClass == String.class) {
                    bundle.putString(key, (String)value);
                } else if(valueClass != Boolean[].class && valueClass != boolean[].class) {
                    if(valueClass != Byte[].class && valueClass != byte[].class) {
                        if(valueClass != Integer[].class && valueClass != int[].class) {
                            if(valueClass != Long[].class && valueClass != long[].class) {
                                if(valueClass != Float[].class && valueClass != float[].class) {
                                    if(valueClass != Double[].class && valueClass != double[].class) {
                                        // A class that matches none of the checks falls through
                                        // here, and no entry is added for that key.
                                        if(valueClass == String[].class) {
                                            bundle.putStringArray(key, (String[])value);
                                        }
                                    } else {
                                        bundle.putDoubleArray(key, data.getDoubleArray(key));
                                    }
                                } else {
                                    bundle.putFloatArray(key, data.getFloatArray(key));
                                }
                            } else {
                                bundle.putLongArray(key, data.getLongArray(key));
                            }
                        } else {
                            bundle.putIntArray(key, data.getIntArray(key));
                        }
                    } else {
                        bundle.putByteArray(key, data.getByteArray(key));
                    }
                } else {
                    bundle.putBooleanArray(key, data.getBooleanArray(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After an exception this may be only part of the data.
        return bundle;
    }

}
