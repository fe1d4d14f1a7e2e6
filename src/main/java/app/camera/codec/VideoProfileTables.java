/*
 * Builds three static lookup tables once, when the class is first initialized, and exposes them as
 * public raw HashMaps. codecProfiles maps a codec MIME string to an inner map from a CameraX
 * DynamicRange to an Integer. compatibleLevels and profileLevels each map an Integer key to a
 * HashSet of Integers. Callers read these maps without generics and must cast what get returns,
 * and a key that is absent yields null.
 */
package app.camera.codec;

import androidx.camera.core.DynamicRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public abstract class VideoProfileTables {

   /**
    * Keys 8 and 10 each map to a set holding only themselves, and key 0 maps to the set {8, 10}.
    */
   public static final HashMap compatibleLevels = new HashMap();
   public static final HashMap profileLevels = new HashMap();
   public static final HashMap codecProfiles;

   static {
      // Filled below but never stored or read afterwards.
      HashMap profileSuccessors = new HashMap();
      codecProfiles = new HashMap();

      Integer eight = 8;
      compatibleLevels.put(eight, new HashSet(Collections.singletonList(eight)));
      Integer ten = 10;
      compatibleLevels.put(ten, new HashSet(Collections.singletonList(ten)));
      Integer zero = 0;
      compatibleLevels.put(zero, new HashSet(Arrays.asList(new Integer[]{eight, ten})));

      Integer levelOne = 1;
      Integer levelTwo = 2;
      Integer levelThree = 3;
      Integer levelFour = 4;
      // Key 0 maps to {0, 1, 2, 3, 4} and key 2 maps to {1, 2, 3, 4}. Keys 1, 3, 4, 5 and 6 each
      // map to a single value: 0, 1, 2, 3 and 4 in turn.
      profileLevels.put(
         zero,
         new HashSet(Arrays.asList(new Integer[]{zero, levelOne, levelTwo, levelThree, levelFour}))
      );
      profileLevels.put(levelOne, new HashSet(Collections.singletonList(zero)));
      profileLevels.put(
         levelTwo,
         new HashSet(Arrays.asList(new Integer[]{levelOne, levelTwo, levelThree, levelFour}))
      );
      profileLevels.put(levelThree, new HashSet(Collections.singletonList(levelOne)));
      profileLevels.put(levelFour, new HashSet(Collections.singletonList(levelTwo)));
      Integer levelFive = 5;
      profileLevels.put(levelFive, new HashSet(Collections.singletonList(levelThree)));
      Integer levelSix = 6;
      profileLevels.put(levelSix, new HashSet(Collections.singletonList(levelFour)));

      profileSuccessors.put(zero, levelOne);
      profileSuccessors.put(levelOne, levelThree);
      profileSuccessors.put(levelTwo, levelFour);
      profileSuccessors.put(levelThree, levelFive);
      profileSuccessors.put(levelFour, levelSix);

      HashMap hevcProfileMaps = new HashMap();
      DynamicRange sdr = DynamicRange.SDR;
      hevcProfileMaps.put(sdr, levelOne);
      DynamicRange hlg10bit = DynamicRange.HLG_10_BIT;
      hevcProfileMaps.put(hlg10bit, levelTwo);
      DynamicRange hdr10bit = DynamicRange.HDR10_10_BIT;
      // 1 << 12 is 4096 and 1 << 13 below is 8192, and the same boxed values are reused in the
      // av01 map.
      Integer hdr10bitLevel = 1 << 12;
      hevcProfileMaps.put(hdr10bit, hdr10bitLevel);
      DynamicRange hdr10pluslevel = DynamicRange.HDR10_PLUS_10_BIT;
      Integer hdr10plusLevel = 1 << 13;
      hevcProfileMaps.put(hdr10pluslevel, hdr10plusLevel);

      HashMap av1ProfileMaps = new HashMap();
      av1ProfileMaps.put(sdr, levelOne);
      av1ProfileMaps.put(hlg10bit, levelTwo);
      av1ProfileMaps.put(hdr10bit, hdr10bitLevel);
      av1ProfileMaps.put(hdr10pluslevel, hdr10plusLevel);

      HashMap vp9ProfileMaps = new HashMap();
      vp9ProfileMaps.put(sdr, levelOne);
      // The vp9 map differs from the hevc and av01 maps in two entries: HLG_10_BIT maps to 4
      // instead of 2, and HDR10_PLUS_10_BIT maps to 1 << 14 (16384) instead of 8192.
      vp9ProfileMaps.put(hlg10bit, levelFour);
      vp9ProfileMaps.put(hdr10bit, hdr10bitLevel);
      vp9ProfileMaps.put(hdr10pluslevel, 1 << 14);

      HashMap dolbyVisionProfileMaps = new HashMap();
      Integer dolbyVisionLevelOne = 1 << 8;
      dolbyVisionProfileMaps.put(DynamicRange.DOLBY_VISION_10_BIT, dolbyVisionLevelOne);
      Integer dolbyVisionLevelTwo = 1 << 9;
      dolbyVisionProfileMaps.put(DynamicRange.DOLBY_VISION_8_BIT, dolbyVisionLevelTwo);

      // Only these four MIME strings are keys. The dolby-vision map lists just the two
      // DOLBY_VISION ranges, so looking up SDR there returns null.
      codecProfiles.put("video/hevc", hevcProfileMaps);
      codecProfiles.put("video/av01", av1ProfileMaps);
      codecProfiles.put("video/x-vnd.on2.vp9", vp9ProfileMaps);
      codecProfiles.put("video/dolby-vision", dolbyVisionProfileMaps);
   }
}
