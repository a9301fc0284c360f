/*
 * Signs a user in to the web app, opens the About section, then runs ten link-visibility checks,
 * handing the same driver, wait and report writer to every helper call. The steps must run in this
 * order: the sign-in form is filled only after it is opened, and the checks run on whatever page
 * the About click leaves open.
 */
package com.melrinex.test.aboutus;

import com.melrinex.commonfunctions.commonfunctions;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

public class test_AboutUS {
    
    /**
     * Nothing here creates or closes driver, output or wait, so the caller keeps ownership of all
     * three.
     */
    public static void verify_AboutUS_Links_Visible(WebDriver driver,OutputStreamWriter output,WebDriverWait wait) throws IOException, InterruptedException {
        // Loading the site root first means the run does not depend on the page the driver was on
        // before.
        driver.get("http://web.app.example/");
        commonfunctions.click(driver, By.xpath("//a[contains(.,'Sign In')]"), wait);
        // These fields come from the form opened by the previous click, so they depend on that
        // click having rendered it.
        commonfunctions.type(driver, By.id("at-field-email"),wait, "patient.user+faq@mail.example");
        commonfunctions.type(driver, By.id("at-field-password"),wait, "<PASSWORD>");
        commonfunctions.click(driver, By.id("at-btn"), wait);
        // Sign-in takes an unknown time, so the About link is awaited with a limit of 60 before it
        // is clicked.
        commonfunctions.wait(driver, By.xpath("//a[contains(.,'About')]"),wait,60);
        // The checks below match link text with contains(), so each one also matches any anchor
        // whose text merely includes that phrase.
        commonfunctions.click(driver, By.xpath("//a[contains(.,'About')]"),wait);

        //Our Mission
        commonfunctions.verifyElementVisible(driver,"Element Visible","Our Mission Link",output,wait,By.xpath("//a[contains(.,'Our Mission')]"),"Verify Link 'Our Mission' Present");

        //Our Team
        commonfunctions.verifyElementVisible(driver,"Element Visible","Our Team Link",output,wait,By.xpath("//a[contains(.,'Our Team')]"),"Verify Link 'Our Team' Present");

        //How It Works
        commonfunctions.verifyElementVisible(driver,"Element Visible","How It Works Link",output,wait,By.xpath("//a[contains(.,'How It Works')]"),"Verify Link 'How It Works' Present");

        //Research
        commonfunctions.verifyElementVisible(driver,"Element Visible","Research Link",output,wait,By.xpath("//a[contains(.,'Research')]"),"Verify Link 'Research' Present");

        //Partners
        commonfunctions.verifyElementVisible(driver,"Element Visible","Partners Link",output,wait,By.xpath("//a[contains(.,'Partners')]"),"Verify Link 'Partners' Present");

        //Careers
        commonfunctions.verifyElementVisible(driver,"Element Visible","Careers Link",output,wait,By.xpath("//a[contains(.,'Careers')]"),"Verify Link 'Careers' Present");

        //Press
        commonfunctions.verifyElementVisible(driver,"Element Visible","Press Link",output,wait,By.xpath("//a[contains(.,'Press')]"),"Verify Link 'Press' Present");

        //Contact Us
        commonfunctions.verifyElementVisible(driver,"Element Visible","Contact Us Link",output,wait,By.xpath("//a[contains(.,'Contact Us')]"),"Verify Link 'Contact Us' Present");

        //Terms of Use
        commonfunctions.verifyElementVisible(driver,"Element Visible","Terms of Use Link",output,wait,By.xpath("//a[contains(.,'Terms of Use')]"),"Verify Link 'Terms of Use' Present");

        //Privacy Policy
        commonfunctions.verifyElementVisible(driver,"Element Visible","Privacy Policy Link",output,wait,By.xpath("//a[contains(.,'Privacy Policy')]"),"Verify Link 'Privacy Policy' Present");
    }
}
