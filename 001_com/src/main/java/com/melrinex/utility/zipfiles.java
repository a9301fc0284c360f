/*
 * Builds MyFile.zip beside the log file, with one .html entry per log line plus the consolidated
 * report. readfile fills the shared static result table with name and path pairs and returns how
 * many it read. zipReportFiles then adds the consolidated report at that count and streams each
 * listed file into the archive. IOExceptions are printed, not thrown.
 */
package com.melrinex.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class zipfiles {
    /**
     * Rows hold {entry name, file path}; readfile doubles the table as needed so a free row stays
     * after the last log row.
     */
    static String[][] result =new String [100][];
	 public static void zipReportFiles(String logfile, String consolidated) {
	    	byte[] buffer = new byte[1024];
	    	try (FileOutputStream fos = new FileOutputStream(new File(new File(logfile).getParentFile(), "MyFile.zip"));
	    		ZipOutputStream zos = new ZipOutputStream(fos)) {
	    		int i=0,len=0,totallen;
	    		FileInputStream in = null;
	    		totallen=readfile(logfile);
	    		// The entry name is the report file name without ".html", so "/out/summary.html"
	    		// is stored as "summary.html".
	    		result[totallen++]=new String[]{new File(consolidated).getName().replace(".html", ""), consolidated};
	    		System.out.println(result.length);
	    		for (i=0; i < totallen; i++)
	    		{	 
	    			
	    			ZipEntry ze= new ZipEntry(result[i][0]+".html");
	    			zos.putNextEntry(ze);
	    			in = new FileInputStream(result[i][1]);
	    			try {
	    			// Copies the file in chunks of up to 1024 bytes until read reports end of
	    			// stream.
	    			while ((len = in.read(buffer)) > 0) {
	    				zos.write(buffer, 0, len);
	    			
	    			}
	    			} finally {
	    			in.close();
	    			}
	    		}
				zos.closeEntry();
				zos.close();
				System.out.println("Done");
				readfile(logfile);

	    	}catch(IOException ex){
	    		ex.printStackTrace();
	    	}
	    }
	    public static int readfile(String logfile) {

		
			BufferedReader br = null;
		
			try {
		 
				String sCurrentLine;
		 		String[] linevalues;
				br = new BufferedReader(new FileReader(logfile));
		 		int i=0;
				// each line holds: name <0> ... <0> path of the html file
				while ((sCurrentLine = br.readLine()) != null) {
					// keep a free slot for the consolidated report
					if (i + 1 >= result.length) result = Arrays.copyOf(result, result.length * 2);
					result[i]=new String[2];
					linevalues=sCurrentLine.split("<0>");
					result[i][0]=linevalues[0];
					// The middle field is skipped, so "a<0>b<0>/x.html" gives name "a" and path
					// "/x.html".
					result[i][1]=linevalues[2];
					i++;
				}
				return i;
				} catch (IOException e) {
				e.printStackTrace();
				// If the log cannot be read, a count of 0 means only the consolidated report is
				// zipped.
				return 0;
			     } 
			finally {
				try {
					if (br != null) br.close();
				} 
				catch (IOException ex) {
					ex.printStackTrace();
		  }
		
	   }
    }
	 
}
