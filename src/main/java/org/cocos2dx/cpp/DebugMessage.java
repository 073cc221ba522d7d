/*
 * Appends timestamped ad-event lines to a DebugInfoAd file in an icq folder under the app's
 * internal files directory, and echoes each line to logcat. A lazily created singleton holds no
 * state; each write reopens the file in append mode and closes it again. createFolder must run
 * first so that the icq folder exists; otherwise opening the writer throws an IOException, which
 * is only printed.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class DebugMessage {
    /**
     * volatile lets the double-checked lock in getIstance publish the fully built object to other
     * threads.
     */
    private static volatile DebugMessage instance;
    private DebugMessage(){

    }

    public static DebugMessage getIstance(){
        if(instance == null) {
            synchronized (DebugMessage.class) {
                if(instance == null) {
                    instance = new DebugMessage();
                }
            }
        }
        return instance;
    }

    void createFolder(Context app_activity_content) {
        try{
            String filename = app_activity_content.getFilesDir().getPath()+"/icq/DebugInfoAd";
            Log.e("cocos", filename);
            File myFile = new File(filename);
            // Opening in append mode creates the file, once the icq folder is made.
            myFile.getParentFile().mkdirs();
            FileWriter  myFileWriter = new FileWriter(myFile, true);
            myFileWriter.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    void writeDebugInfo(Context app_activity_content, String debug_info) {
        Time c = new Time();
        c.setToNow();
        String year = Integer.toString(c.year);
        // Time.month counts from 0, so 1 is added to give the calendar month.
        String month = Integer.toString(c.month+1);
        String day = Integer.toString(c.monthDay);
        String hour = Integer.toString(c.hour);
        String minute = Integer.toString(c.minute);
        String second = Integer.toString(c.second);
        String split_t = "/";
        String split_c = ":";
        // Fields are not zero-padded, so 9 minutes and 5 seconds appear as ":9:5:" before the
        // text; the trailing newline plus println leaves a blank line after each entry.
        String message = year + split_t + month + split_t + day + split_t + hour + split_c + minute + split_c + second + split_c + debug_info + "\n";
        try{
            String filename = app_activity_content.getFilesDir().getPath()+"/icq/DebugInfoAd";
            Log.e("cocos", filename);
            File myFile = new File(filename);
            // The second argument opens the file in append mode, so earlier entries are kept.
            FileWriter  myFileWriter = new FileWriter(myFile, true);
            PrintWriter outPrintWriter = new PrintWriter(myFileWriter);
            outPrintWriter.println(message);
            Log.e("cocos", message);
            outPrintWriter.flush();
            myFileWriter.flush();
            outPrintWriter.close();
            myFileWriter.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }
}
