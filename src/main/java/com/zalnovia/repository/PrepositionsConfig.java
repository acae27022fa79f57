/*
 * Loads, caches and filters the preposition list. getListOfPreps returns the list kept in the
 * singleton and loads it through getPrepositionsList on first use. That method parses the bundled
 * test.xml when no saved file exists and reads the saved file when one does. After an app version
 * change it instead merges the fresh asset with the saved ratings and add times.
 * saveConfigurationToFile writes the current list back, and getAvailablePrepositions picks the
 * items that are due by rating and elapsed hours.
 */
package com.zalnovia.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalnovia.BuildConfig;
import com.zalnovia.Constants;
import com.zalnovia.managers.SettingsManager;
import com.zalnovia.model.PrepositionModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PrepositionsConfig {
  /**
   * Shared by all methods: parse overwrites it on every call, and the load path sets it last.
   */
  ArrayList<PrepositionModel> prepositionModelArrayList;
  HashSet<String> preps;
  /**
   * Created lazily by getInstance, without locking.
   */
  private static PrepositionsConfig instance;
  private static String directory = "DIR_PREPOSITION";
  private String text;

  private PrepositionModel prepositionModel;
  private static final String TAG = "PrepositionsConfig";

  public ArrayList<PrepositionModel> getListOfPreps(Context context) throws IOException {
    // Once the list is loaded it is kept, so later changes to the saved file are not seen here;
    // getPrepositionsList reloads on every call.
    if (prepositionModelArrayList == null) return getPrepositionsList(context);
    return prepositionModelArrayList;
  }

  public ArrayList<PrepositionModel> getPrepositionsList(Context context) throws IOException {
    if (isInCache(context)) {
      // ifAppUpdated records the new version as it checks, so the merge runs only on the first
      // load after an update.
      if (ifAppUpdated(context)) {
        {
          ArrayList<PrepositionModel> listSaved = readConfigurationFromFile(context);
          ArrayList<PrepositionModel> listNew =
              parse(context.getAssets().open("test.xml"));

          ArrayList<PrepositionModel> mergedModels = new ArrayList<>();

          // An asset item whose id matches a saved item keeps the asset's text and locked flag but
          // takes the saved add time and rating. Asset items with no match are left out by this
          // loop.
          for (int i = 0; i < listNew.size(); i++) {

            for (int j = 0; j < listSaved.size(); j++) {
              if (listNew.get(i).getId() == listSaved.get(j).getId()) {
                PrepositionModel mergedModel = listNew.get(i);
                mergedModel.setTimeOfAdding(listSaved.get(j).getTimeOfAdding());
                mergedModel.setRating(listSaved.get(j).getRating());

                mergedModels.add(mergedModel);
                Log.d(TAG, "asset " + listNew.get(i));
                Log.d(TAG, "currentSaved " + listSaved.get(j));

                Log.d(TAG, "mergedModel " + mergedModel.toString());
                break;
              }
            }
          }
          // Items new to the asset are taken by position: with 30 saved and 35 in the asset, the
          // entries at index 30 to 34 are appended.
          if (listNew.size() > listSaved.size()) {
            for (int i = listSaved.size(); i < listNew.size(); i++) {
              mergedModels.add(listNew.get(i));
            }
          }

          // The merged list is not written back here; saveConfigurationToFile must be called to
          // keep it.
          prepositionModelArrayList = mergedModels;
        }
      } else {
        prepositionModelArrayList = readConfigurationFromFile(context);
      }
    } else {
      prepositionModelArrayList = parse(context.getAssets().open("test.xml"));
    }
    return prepositionModelArrayList;
  }

  public static boolean isInCache(Context context) {
    File file = new File(context.getDir(directory, Context.MODE_PRIVATE),
        "configuration.dat");
    // An empty file counts as no cache, so the asset is parsed instead.
    return (file.exists() && file.length() > 0);
  }

  public void saveConfigurationToFile(Context context) throws IOException {
    FileOutputStream fileOutputStream = new FileOutputStream(
        new File(context.getDir(directory, Context.MODE_PRIVATE), "configuration.dat"));
    ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
    // Writes the whole list as one serialized object, the form readConfigurationFromFile expects.
    objectOutputStream.writeObject(prepositionModelArrayList);
    objectOutputStream.close();
    fileOutputStream.close();
  }

  public ArrayList<PrepositionModel> readConfigurationFromFile(Context context) throws IOException {
    // The file is closed even when reading fails and the asset is parsed instead.
    try (FileInputStream fiStream = new FileInputStream(
          new File(context.getDir(directory, Context.MODE_PRIVATE), "configuration.dat"))) {
      ObjectInputStream oInputStream = new ObjectInputStream(fiStream);
      ArrayList<PrepositionModel> p = (ArrayList<PrepositionModel>) oInputStream.readObject();
      oInputStream.close();

      return p;
    } catch (Exception e) {
      e.printStackTrace();
      return parse(context.getAssets().open("test.xml"));
    }
  }

  /**
   * Pull-parses item elements; each child's end tag takes the most recent text event, and tag
   * names are matched ignoring case. A rating or id that is not an integer throws
   * NumberFormatException, which is not caught here. XML and IO errors return the items read so
   * far.
   */
  public ArrayList<PrepositionModel> parse(InputStream inputStream) {

    prepositionModelArrayList = new ArrayList<>();
    // The stream is closed once parsed, as every caller opens it for this call alone.
    try (inputStream) {
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      factory.setNamespaceAware(true);
      XmlPullParser xpp = factory.newPullParser();

      xpp.setInput(inputStream, null);

      int eventType = xpp.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        // getName is null for text events, but tagname is only used in the tag cases.
        String tagname = xpp.getName();
        switch (eventType) {
          case XmlPullParser.START_TAG:
            if (tagname.equalsIgnoreCase("item")) {
              prepositionModel = new PrepositionModel();
            }
            break;
          case XmlPullParser.TEXT:
            text = xpp.getText();
            break;
          case XmlPullParser.END_TAG:
            if (tagname.equalsIgnoreCase("item")) {
              prepositionModelArrayList.add(prepositionModel);
            } else if (tagname.equalsIgnoreCase("q")) {
              prepositionModel.setQ(text);
            } else if (tagname.equalsIgnoreCase("ex")) {
              prepositionModel.setExample(text);
            } else if (tagname.equalsIgnoreCase("en")) {
              prepositionModel.setEnglishTraslator(text);
            } else if (tagname.equalsIgnoreCase("rating")) {
              prepositionModel.setRating(Integer.parseInt(text));
            } else if (tagname.equalsIgnoreCase("locked")) {
              prepositionModel.setLocked(Boolean.parseBoolean(text));
            } else if (tagname.equalsIgnoreCase("id")) {
              prepositionModel.setId(Integer.parseInt(text));
            }

            break;
          default:
            break;
        }
        eventType = xpp.next();
      }
    } catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return prepositionModelArrayList;
  }

  /**
   * Writes the version code as it reads, so it reports true only on the first call after the stored code
   * changes.
   */
  public boolean ifAppUpdated(Context context) {
    SharedPreferences currentPrefers = PreferenceManager.getDefaultSharedPreferences(context);
    // With no stored code the default 0 is compared against the build's code, so a first install
    // counts as updated unless that code is 0.
    boolean appUpdated = currentPrefers.getInt("VERSION_CODE", 0) != BuildConfig.VERSION_CODE;

    currentPrefers.edit().putInt("VERSION_CODE", BuildConfig.VERSION_CODE).apply();

    Log.d(TAG, "appUpdated " + appUpdated);

    return appUpdated;
  }

  public HashSet<String> getPreps() {
    return preps;
  }

  public void setPreps(HashSet<String> preps) {
    this.preps = preps;
  }

  public static PrepositionsConfig getInstance() {
    if (instance == null) {
      instance = new PrepositionsConfig();
    }
    return instance;
  }

  /**
   * Returns the items due for review. For non-premium users it stops at the first item whose id
   * passes FREE_PREPOSITIONS_COUNT, so later items are never checked. Items at or above MAX_RATING
   * are skipped.
   */
  public ArrayList<PrepositionModel> getAvailablePrepositions(Context context) {
    ArrayList<PrepositionModel> available = new ArrayList<>();
    try {
      for (PrepositionModel preposition : getListOfPreps(context)) {
        if (preposition.getId() > Constants.FREE_PREPOSITIONS_COUNT && !SettingsManager.getInstance()
            .readValue("IS_PREMIUM", false)) {
          return available;
        }
        if (preposition.getRating() < Constants.MAX_RATING) {
          // A rating of 0 is due after an hour or when never yet added (time 0); other ratings
          // with time 0 are due through their own checks below.
          if (preposition.getRating() == 0 && (preposition.getHoursPassed(preposition.getTimeOfAdding())
              >= 1
              || preposition.getTimeOfAdding() == 0)) {
            available.add(preposition);
          }
          // Ratings 1 to 4 wait 12, 24, 24 and 240 whole hours; a rating-1 item added 11.9 hours
          // ago reads as 11 and is not yet due. Ratings outside 0 to 4 are never added.
          if (preposition.getRating() == 1 && preposition.getHoursPassed(preposition.getTimeOfAdding())
              >= 12) {
            available.add(preposition);
          }
          if (preposition.getRating() == 2 && preposition.getHoursPassed(preposition.getTimeOfAdding())
              >= 24) {
            available.add(preposition);
          }
          if (preposition.getRating() == 3 && preposition.getHoursPassed(preposition.getTimeOfAdding())
              >= 24) {
            available.add(preposition);
          }
          if (preposition.getRating() == 4 && preposition.getHoursPassed(preposition.getTimeOfAdding())
              >= 240) {
            available.add(preposition);
          }
        }
      }
    } catch (IOException e) {
      // If loading fails, the items found so far are returned.
      e.printStackTrace();
    }
    return available;
  }
}
