/*
 * Writes a StorageMetrics object by adding its value to the encoder context under one
 * "storageMetrics" descriptor. That descriptor is built once in a static block and carries a
 * protobuf tag annotation.
 */
package metrics;

import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import model.StorageMetrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import util.MapUtils;

public final class StorageMetricsEncoder implements ObjectEncoder {
   public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
   public static final FieldDescriptor storageMetricsDescriptor;

   static {
      // The descriptor is written as protobuf field number 1
      AtProtobuf protobuf = new AtProtobuf();
      protobuf.tag = 1;
      Annotation annotation = protobuf.build();
      // The annotation is stored under its own annotation type, the key shape the descriptor's
      // property map uses.
      HashMap map = new HashMap<>();
      map.put(annotation.annotationType(), annotation);
      // A copy of the map is passed, and null is given for the third constructor argument.
      storageMetricsDescriptor = new FieldDescriptor("storageMetrics", MapUtils.copyOf(map), null);
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Any value that is not a StorageMetrics throws ClassCastException here.
      StorageMetrics metrics = (StorageMetrics) value;
      ((ObjectEncoderContext) encoderContext).add(storageMetricsDescriptor, metrics.value);
   }
}
