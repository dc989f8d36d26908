/*
 * Reads a fixed text file on external storage and parses it with Gson into a list of LocationModel
 * points. readToString loads the raw bytes into a string, and getData parses it and logs the
 * result. Both return null when the file is missing, and getData also returns null for malformed
 * JSON.
 */
package cn.dalmero.cucurbithealth.utils.runmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class MapDataLoad {
    private static final String TAG = "lysh_MapDataLoad";
    private final String path;
    public MapDataLoad(){
        String name = "418";
        String suffix = ".txt";
        // The path is fixed at construction, built from the name and suffix above.
        path = "/sdcard/dalmero/" + name + suffix;
    }
    public List<LocationModel> getData(){
        String string = readToString();
        Gson gson = new GsonBuilder().create();
        List<LocationModel> data = null;
        try {
            // Gson fills fields by reflection, so JSON keys must match LocationModel's field
            // names; a null input string makes fromJson return null.
            data = gson.fromJson(string, new TypeToken<List<LocationModel>>(){}.getType());
            LogUtil.v(TAG, data!= null ? data.toString() : "data==null");
        }catch ( JsonSyntaxException e){
            e.printStackTrace();
        }
        return data;
    }
    public String readToString() {
        File file = new File(path);
        if (!file.exists()) {
            LogUtil.v(TAG, "readToString: file no fount");
            return null;
        }
        Long filelength = file.length();
        // The whole file goes into a single array sized from its length cast to int.
        byte[] filecontent = new byte[filelength.intValue()];
        try {
            FileInputStream in = new FileInputStream(file);
            in.read(filecontent);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // ISO-8859-1 maps each byte to one char, so every byte value survives the conversion
            // unchanged.
            return new String(filecontent, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + "ISO-8859-1");
            e.printStackTrace();
            return null;
        }
    }
}
