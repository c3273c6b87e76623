/*
 * Keeps the saved lock gesture and its stroke count in app storage and compares drawings against
 * them. After the first load, the library and stroke count are cached in static fields;
 * saveGesture and clearGesture reset them. Templates are stored under the single name "gesture".
 * Multi-stroke drawings are merged into one stroke before they are added or recognized, so the
 * stroke count is compared separately.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;

import com.util.storage.LegacyStorage;
import com.util.storage.Storage;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.RawRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class GestureStore
{
  private static GestureLibrary savedLibrary = null;
  private static int savedStrokeCount = 0;
  
  public static GestureLibrary loadLibrary(Context context)
  {
    // The first call moves the legacy file and then loads it. Later calls return the cached
    // library until saveGesture or clearGesture drops it.
    if (savedLibrary == null)
    {
      // Moves a gesture file from the legacy location to the current one
      try
      {
        File oldFile = LegacyStorage.getFile("gesture", context);
        if (oldFile.exists())
        {
          File newFile = Storage.getFile("gesture", context);
          // If a current file already exists it is kept, and the legacy file is still deleted.
          if (!newFile.exists()) {
            StreamUtils.copy(new FileInputStream(oldFile), new FileOutputStream(newFile));
          }
          oldFile.delete();
        }
      }
      catch (IOException e) {}
      savedLibrary = GestureLibraries.fromFile(Storage.getFile("gesture", context));
      savedLibrary.load();
    }
    return savedLibrary;
  }
  
  public static int getStrokeCount(Context context)
  {
    // A count of zero or less means not yet loaded; a missing stored value gives 1, and an
    // unparseable one is caught and also gives 1.
    if (savedStrokeCount <= 0) {
      try
      {
        String value = Storage.read("s0Tr6OKECNgjoEHMaZdb", context);
        savedStrokeCount = value == null ? 1 : Integer.parseInt(value);
      }
      catch (Exception e)
      {
        savedStrokeCount = 1;
      }
    }
    return savedStrokeCount;
  }
  
  public static boolean matchesTemplate(GestureLibrary library, int strokeCount, Gesture gesture)
  {
    // Example: a stored count of 2 and a one-stroke drawing returns false before any recognition
    // is run.
    if (strokeCount != gesture.getStrokesCount()) {
      return false;
    }
    ArrayList<Prediction> predictions = library.recognize(mergeStrokes(gesture));
    if ((predictions == null) || (predictions.isEmpty())) {
      return false;
    }
    Prediction prediction = predictions.get(0);
    // A top prediction named "sl" is rejected; any name other than "sl" or "gesture" throws
    // IllegalArgumentException.
    if ("sl".equals(prediction.name)) {
      return false;
    }
    if (!"gesture".equals(prediction.name)) {
      throw new IllegalArgumentException();
    }
    return prediction.score > 2.0D;
  }
  
  /**
   * Steps: delete the current file, then rename the temp library (bundled templates plus the
   * gesture added in the create state) into its place. Next, drop the cache, reload from the new
   * file, add the gesture again and cache the result. Finally, the stroke count is stored; if that
   * write fails, the new count is kept in memory only.
   */
  public static void saveGesture(Context context, Gesture gesture)
  {
    File file = Storage.getFile("gesture", context);
    file.delete();
    Storage.getFile("gesture_temp", context).renameTo(file);
    savedLibrary = null;
    GestureLibrary library = loadLibrary(context);
    addToLibrary(library, gesture);
    savedLibrary = library;
    try
    {
      savedStrokeCount = gesture.getStrokesCount();
      Storage.write(String.valueOf(savedStrokeCount), "s0Tr6OKECNgjoEHMaZdb", context);
    }
    catch (IOException e) {}
  }
  
  public static void addToLibrary(GestureLibrary library, Gesture gesture)
  {
    // Adds the gesture under the fixed name and saves the file at once.
    library.addGesture("gesture", mergeStrokes(gesture));
    library.save();
  }
  
  public static void clearGesture(Context context)
  {
    // Removes both stored values and clears both caches, so the next getStrokeCount reads storage
    // again.
    Storage.delete("gesture", context);
    savedLibrary = null;
    Storage.delete("s0Tr6OKECNgjoEHMaZdb", context);
    savedStrokeCount = 0;
  }
  
  // Joins all strokes of a multi-stroke gesture into a single stroke
  private static Gesture mergeStrokes(Gesture gesture)
  {
    // stroke.points is a flat x,y array, hence the step of 2. Example: strokes of 4 and 3 points
    // become one 7-point stroke with zero timestamps.
    if (gesture.getStrokesCount() > 1)
    {
      ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
      for (GestureStroke stroke : gesture.getStrokes())
      {
        for (int i = 0; i < stroke.points.length; i += 2) {
          points.add(new GesturePoint(stroke.points[i], stroke.points[(i + 1)], 0L));
        }
      }
      Gesture merged = new Gesture();
      merged.addStroke(new GestureStroke(points));
      return merged;
    }
    return gesture;
  }
  
  /**
   * Every call copies the bundled raw resource over "gesture_temp" and then loads it. A failed
   * copy is caught, and the library loads whatever the file holds.
   */
  public static GestureLibrary loadDefaultLibrary(Context context)
  {
    File file = Storage.getFile("gesture_temp", context);
    try
    {
      StreamUtils.copy(context.getResources().openRawResource(RawRes.sl), new FileOutputStream(file));
    }
    catch (IOException e) {}
    GestureLibrary library = GestureLibraries.fromFile(file);
    library.load();
    return library;
  }
  
  public static void clearTempLibrary(Context context)
  {
    Storage.delete("gesture_temp", context);
  }
  
  public static boolean isSingleStrokeMatch(GestureLibrary library, Gesture gesture)
  {
    // Only a one-stroke drawing can match, and its top score must exceed 5.0.
    if (gesture.getStrokesCount() != 1) {
      return false;
    }
    ArrayList<Prediction> predictions = library.recognize(gesture);
    return (predictions != null) && (!predictions.isEmpty()) && (predictions.get(0).score > 5.0D);
  }
}
