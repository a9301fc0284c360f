/*
 * Builds HTML test reports by placing rows parsed from "<0>"-separated log lines between start and
 * end template files read from launch.basedir. generatetestreport turns Logs/logs.txt into one
 * per-test page, fills its counter, status, name and script-path placeholders, and appends a
 * "name<0>status<0>path" line to the caller's consolidated writer. generateConsolidatedrpt reads
 * Logs/consolidatedlogs.txt, expecting lines in that same three-field shape, and renders one row
 * per test linking to its page. Both return the path of the file they wrote.
 */
package com.melrinex.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;

import melrinex.launch;

public class reportgenerator {

    public static String generateConsolidatedrpt() throws IOException {
        // Dashes from launch.DateTime() are stripped before the value becomes part of the file
        // name.
        String Filename = "consolidated-" + launch.DateTime().replace("-", "") + ".html";
        File file;
        // Templates are located with the plain basedir path, while log and output files use its
        // canonical path; readFileToString without a charset decodes with the platform default.
        file = new File(launch.basedir + launch.delimeter + "consolidated-start.temp");
        String inital = FileUtils.readFileToString(file);
        file = new File(launch.basedir + launch.delimeter + "consolidated-end.temp");
        String end = FileUtils.readFileToString(file);
        String line = "";
        String html = "";
        try (InputStream fis = new FileInputStream(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "consolidatedlogs.txt"); InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8")); BufferedReader br = new BufferedReader(isr);) {
            while ((line = br.readLine()) != null) {                
                // The "<0>" regex has no metacharacters, so it splits literally; each line needs
                // at least three fields or linevalues[1] or [2] throws
                // ArrayIndexOutOfBoundsException. Example: "Login<0>PASS<0>/r/test.html" yields
                // name, green status and a link.
                String[] linevalues = line.split("<0>");                
                html = html + "<tr class=\"row\" data-ng-repeat=\"row in consol_result_set\">";
                html = html + "<td class=\"col\">" + linevalues[0] + "</td>";
                // contains() means any status holding "PASS" is green; everything else, including
                // an empty field, is red.
                if (linevalues[1].contains("PASS")) {
                    html = html + "<td class=\"col\">" + "<b><font color='GREEN'>" + linevalues[1] + "</font></b></td>";
                } else {

                    html = html + "<td class=\"col\">" + "<b><font color='RED'>" + linevalues[1] + "</font></b></td>";
                }
                html = html + "<td class=\"col\">" + "<a href=\"" + linevalues[2] + "\"" + " target=\"_blank\">Click" + "</a></td>";
            }
            // Only the start template gets the script directory, ending in the delimiter,
            // substituted.
            inital = inital.replace("<0>JSLOCATION<0>", launch.basedir.getCanonicalPath() + launch.delimeter + "js" + launch.delimeter);
            String reportcontent = inital;
            reportcontent = reportcontent + html;
            reportcontent = reportcontent + end;
            file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + Filename);
            try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8")) {
            output.write(reportcontent);
            }
        }
        return launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + Filename;
    }//End of generateConsolidatedrpt

    public static String generatetestreport(String testname, OutputStreamWriter consolidated) throws IOException {
        String Filename = "test-" + testname + "-" + launch.DateTime().replace("-", "") + ".html";
        File file;
        file = new File(launch.basedir + launch.delimeter + "report-start.temp");
        String inital = FileUtils.readFileToString(file);
        file = new File(launch.basedir + launch.delimeter + "report-end.temp");
        String end = FileUtils.readFileToString(file);
        String line = "";
        String html = "";
        // Counted per log line and used both for the header placeholders and for the overall
        // status.
        int passctr = 0, failctr = 0;
        try (InputStream fis = new FileInputStream(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt"); InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8")); BufferedReader br = new BufferedReader(isr);) {
            while ((line = br.readLine()) != null) {                
                // Passing lines need at least six fields and failing lines eight, since field 7 is
                // read only on failure.
                String[] linevalues = line.split("<0>");                
                html = html + "<tr><td class=\"col\" align='left'>" + linevalues[0] + "</td><td/><td/><td/><td/><td/><td/>" + "</tr>";
                // Columns are emitted in field order 1, 3, 2, 4, so fields 2 and 3 swap places in
                // the table.
                html = html + "<tr align='center' data-ng-repeat=\"row in pass_set\">" + "<td/>" + "<td align='left'>" + linevalues[1] + "</td>" + "<td align='left'>" + linevalues[3] + "</td>" + "<td align='left'>" + linevalues[2] + "</td>" + "<td align='left'>" + linevalues[4] + "</td>";
                if (linevalues[5].contains("PASS")) {
                    html = html + "<td align='left'>" + "<b><font color='GREEN'>" + linevalues[5] + "</font></b></td>";
                    html = html + "<td/></tr>";
                    passctr++;
                }else {
                    html = html + "<td align='left'>" + "<b><font color='RED'>" + linevalues[5] + "</font></b></td>";
                    // Only failures get the extra cell, linking to the snapshot path from field 7.
                    html = html + "<td align='left'>" + "<a href=\"" + linevalues[7] + "\"" + " target=\"_blank\">View Snapshot" + "</a></td></tr>";
                    failctr++;
                }               
            }
            inital = inital.replace("<0>FAILCTR<0>", Integer.toString(failctr));
            inital = inital.replace("<0>PASSCTR<0>", Integer.toString(passctr));
            String Status="PASS";
            // A single failing line marks the whole test FAIL; a log with no lines stays PASS with
            // both counters zero.
            if(failctr>0){
              inital = inital.replace("<0>STATUS<0>", "<b><font color='RED'>FAIL</font></b>"); 
              Status="FAIL";
            }else
                inital = inital.replace("<0>STATUS<0>", "<b><font color='GREEN'>PASS</font></b>");;
          
            inital = inital.replace("<0>TESTNAME<0>", testname);
            inital = inital.replace("<0>JSLOCATION<0>", launch.basedir.getCanonicalPath() + launch.delimeter + "js" + launch.delimeter);
            String reportcontent = inital;
            reportcontent = reportcontent + html;
            reportcontent = reportcontent + end;
            file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + Filename);
            try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8")) {
            output.write(reportcontent);
            }
            // Written after the report file is closed, so the entry points to a finished page; the
            // caller owns and closes the writer, and the newline keeps one test per line for
            // generateConsolidatedrpt.
            consolidated.write(testname+"<0>"+ Status+"<0>" + launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + Filename+"\n");
        }
        // Rebuilds the same path used for the written file.
        return launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + Filename;
       
    }//End of generatetestreport
}//End of reportgenerator class
