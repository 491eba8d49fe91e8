/*
 * Keeps a list of method names without duplicates in a text file under the app's data directory.
 * initDirectory sets the directory and creates the file. recordFunction checks the current names
 * through readRecords and appends a name only if it is missing, and NSdkLogger.info passes names
 * in. Each method does nothing while the disabled flag is set.
 */
package com.tordetix.nsdk.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Set;

public class FunctionRecord {
	
	private static Boolean disabled = true;
	private static String logTag = "NSDKFUNTION";
	/**
	 * Stays null until initDirectory runs; until then readRecords and recordFunction only log an
	 * error.
	 */
	private static String dirPath = null;
	private static String fileName = "nsdkmethods.txt";
	/**
	 * 读取已有的方法名
	 * @return Set<String>
	 */
	public static Set<String> readRecords(){
		// While disabled this returns an empty set rather than null.
		if(disabled){
			return new HashSet();
		}
		Set<String> result = null;
		try {
			if(dirPath != null){
				// dirPath ends in '/', so plain concatenation gives the full path.
				File file = new File(dirPath+fileName);
				if(file.exists()){
					InputStreamReader read = new InputStreamReader(new FileInputStream(file));
					BufferedReader bf = new BufferedReader(read);
					String line;
					result = new HashSet();
					while((line=bf.readLine())!=null){
						result.add(line);
					}
					return result;
				}else{
					Log.e(logTag, "please create["+fileName+"] file first");
				}
			}else{
				Log.e(logTag, "please create["+fileName+"] file first");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// null stands for a missing directory, a missing file or a read failure, and
		// recordFunction treats it like an empty set.
		return null;
	}
	
	/**
	 * 初始化目录
	 * @param context
	 */
	public static void initDirectory(Context context){
		if(!disabled){
			if(dirPath == null){
				// Only the first call sets the path; for package "com.example.game" the file is
				// "/data/data/com.example.game/nsdkmethods.txt".
				dirPath = "/data/data/" + context.getPackageName()+'/';
			}
			try {
				File file = new File(dirPath+fileName);
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * 记录方法名到内部文件
	 * @param funName 需要记录的方法
	 */
	public static void recordFunction(String funName){
		if(disabled){
			return;
		}
		try {
			// Every call rereads the whole file, so the cost grows with the number of recorded
			// names.
			Set<String> records = readRecords();
			
			if(records != null && records.contains(funName)){
				//already has
				Log.i(logTag, "has record funName["+funName+"] already");
				return;
			}
			if(dirPath != null){
				File file = new File(dirPath+fileName);
				if(file.exists()){
					// Each name is followed by "\n\r", and readLine ends a line at either
					// character, so readRecords also collects an empty line.
					String info = funName +'\n'+'\r';
					RandomAccessFile randomFile = new RandomAccessFile(file, "rwd");
					// Seeking to the current length makes the write an append, and mode "rwd"
					// writes the content to the device synchronously.
					randomFile.seek(file.length());
					randomFile.write(info.getBytes());
					randomFile.close();
				}else{
					Log.e(logTag, "please create["+fileName+"] file first");
				}
			}else{
				Log.e(logTag, "please create["+fileName+"] file first");
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
