package com.melrinex.test.aboutus;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class test_AboutUS {
    
    public static void verify_AboutUS_Links_Visible(WebDriver driver,OutputStreamWriter output,WebDriverWait wait) throws IOException, InterruptedException {
        throw new Error("Unresolved compilation problems: \n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n\tThe method verifyElementVisible(WebDriver, String, String, OutputStreamWriter, WebDriverWait, By, String) in the type commonfunctions is not applicable for the arguments (WebDriver, OutputStreamWriter, WebDriverWait, By, String)\n");
    }
}
