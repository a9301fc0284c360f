/*
 * Drives a browser through a web portal's sign-up, onboarding, tours and food search as a set of
 * Selenium tests, and each test returns its own name plus a pass or fail tag. Each test resets
 * launch.failctr and opens Logs/logs.txt for its step log. It then runs its steps through
 * commonfunctions using string keys, closes the log, has reportgenerator add a report to the
 * consolidated writer, and reads failctr to choose the result. registerCustomer holds the sign-up
 * and onboarding path that two tests reuse. The three Brown Rice tests share the static driver and
 * wait and must run in this order: the first opens the browser, the second adds food to the plate,
 * and the third checks the details and closes the browser.
 */
package com.melrinex.RegisterCustomer;

import com.melrinex.commonfunctions.commonfunctions;
import com.melrinex.utility.reportgenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

public class test_RegisterClient {
    /**
     * Browser session shared by the three Brown Rice tests only.
     * test_Verify_PortionPopUpisShown_WhenSearchingForBrownRice assigns it and
     * test_Verify_1Portion_BrownRice_Details closes it. The other tests declare local driver and
     * wait variables with the same names, which hide these fields, so they never touch this
     * session.
     */
    static WebDriver driver;
    /**
     * Created together with the static driver and bound to it, so whenever the driver is replaced
     * this has to be replaced with it.
     */
    static WebDriverWait wait;
    
    /**
     * Registers a new account and runs onboarding with fixed answers, ending by closing the tour,
     * and records no checks along the way. The caller must already have the portal's start page
     * loaded, since the first step clicks Register. The browser is left on whatever screen follows
     * the tour, for the caller to continue from.
     */
    public static void registerCustomer(WebDriver driver, WebDriverWait wait){
        commonfunctions.click(driver, "Register", wait);
        //Register Customer
        commonfunctions.type(driver, "Email", wait, "Automation@"+launch.DateTime()+".com");
        commonfunctions.type(driver, "Password", wait, "Passw0rd");
        commonfunctions.type(driver, "ConfirmPassword", wait, "Passw0rd");
        commonfunctions.click(driver, "Register_Done", wait);
        // Registration is submitted just above, and this wait, called with the argument 90, holds
        // the flow until the Non_Diabetic choice appears before it is clicked.
        commonfunctions.wait(driver, "Non_Diabetic", wait, 90);
        //Select Diabetec Type
        commonfunctions.click(driver, "Non_Diabetic", wait);
        //Fill Details
        commonfunctions.select(driver, "Gender", wait, "Male");
        commonfunctions.click(driver, "Select_One", wait);
        commonfunctions.mousehover(driver, "YearWidget", wait);
        // Each pass is one separate click on YearUP_Button, so the count of 33 is exactly how many
        // steps the widget moves. Changing it changes the value the picker ends on.
        for (int i = 0; i < 33; i++) {
            commonfunctions.click(driver, "YearUP_Button", wait);
        }
        commonfunctions.click(driver, "Next_Button", wait);
        // Height is typed as one literal string in feet and inches. The backslash escapes the
        // double quote, so the typed text ends in an inch mark.
        commonfunctions.type(driver, "Height", wait, "5' 9\"");
        // The unit is chosen before the weight is typed, so 77 is entered against Kilograms.
        commonfunctions.select(driver, "Weight_Unit", wait, "Kilograms");
        commonfunctions.type(driver, "Weight", wait, "77");
        commonfunctions.click(driver, "Next_Button", wait);
        // The decimal and percent sign are part of the typed text, so the field receives exactly
        // this string, not a number.
        commonfunctions.type(driver, "Weight_LossMeasure", wait, "5.00 %");
        commonfunctions.click(driver, "Moderate", wait);
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.click(driver, "End_Tour", wait);
        
    }
    /**
     * Checks that typing a short mobile number brings up the minimum-length error. The number
     * typed has 8 digits, one fewer than the 9 named in the check's description.
     */
    public static String test_RegisterInvalidMobilenumber(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        // Reset first so a count left by an earlier test in the same run cannot turn this one into
        // a failure. Every test in the class starts this way.
        launch.failctr = 0;
        // The path is built from launch.basedir and launch.delimeter, giving Logs/logs.txt under
        // the base directory. The Logs folder must already exist, or FileOutputStream throws.
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        // FileOutputStream without the append flag truncates the file, so each test's log replaces
        // the previous test's log instead of adding to it.
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        // A fresh Chrome session for this test, held in a local that hides the static field.
        WebDriver driver = new ChromeDriver();
        // In this constructor form the second argument is the timeout in seconds, shared by every
        // commonfunctions step given this wait.
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        // The steps sit inside try so that finally closes the log writer and the browser even when
        // a step throws. In that case the exception still leaves the method, so no report and no
        // result string are produced.
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        commonfunctions.click(driver, "Register", wait);
        //Enter details to register
        commonfunctions.type(driver, "Username", wait, "Automation" + launch.DateTime());
        commonfunctions.type(driver, "Email", wait, "Automation@" + launch.DateTime() + ".com");
        commonfunctions.type(driver, "Mobile", wait, "44111111");
        commonfunctions.verifyElementVisible(driver, "Mobile Error Message", "Message Visible", output, wait, "Minimum_MobileLeng_Error", "Verify Minimum required length: 9 Message is shown");
        } finally {
        // Closed before the report step below, so all buffered log text has been written to
        // logs.txt by the time the report runs.
        output.close();
        // close() shuts the current window and quit() ends the whole driver session. Both run on
        // every path out of the try.
        driver.close();
        driver.quit();
        }
        // This string is what both the report and the returned result carry, so renaming the
        // method means changing it here too.
        String funcname = "test_RegisterInvalidMobilenumber";
        // Runs after the log and browser are closed. It gets the test name and the consolidated
        // writer, which the caller owns and keeps open.
        reportgenerator.generatetestreport(funcname, consolidated);
        // The verdict rests only on failctr. Any count above zero gives <0>Fail, however many
        // checks failed, and zero gives <0>Pass.
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * Signs in with a fixed existing account instead of registering, then checks that Plate
     * appears after login.
     */
    public static String test_Verify_Plate_Isshown_Login_Registered_User(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        WebDriver driver = new ChromeDriver();
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        // Opens the sign-in page directly instead of the start page, so no Register click is
        // needed here.
        driver.get("https://portal.example/sign-in");
        driver.manage().window().maximize();
        //Enter details to Login
        commonfunctions.type(driver, "Email", wait, "test.user@mail.example");
        commonfunctions.type(driver, "Password", wait, "PASSWORD_PLACEHOLDER");
        // Register_Done is the same key that submits registration in the other tests; here it
        // submits the sign-in form.
        commonfunctions.click(driver, "Register_Done", wait);
        // The wait for Plate comes before the visibility check, giving a slow login time to show
        // Plate before the check reads it.
        commonfunctions.wait(driver, "Plate", wait, 60);
        commonfunctions.verifyElementVisible(driver, "Plate","Element Visible", output, wait, "Plate", "Verify if the Plate is shown for Registered User on Login");
        } finally {
        output.close();
        driver.close();
        driver.quit();
        }
        String funcname = "test_Verify_Plate_Isshown_Login_Registered_User";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * Registers a new account and checks that all three condition buttons are visible before any
     * choice is made. It stops there without finishing onboarding.
     */
    public static String test_Verify_3CondtionsShown_Diabetec_NonDiabetec_PreDiabetec_AfterRegistrationProcess(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        WebDriver driver = new ChromeDriver();
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        commonfunctions.click(driver, "Register", wait);
        //Register Customer
        commonfunctions.type(driver, "Email", wait, "Automation@"+launch.DateTime()+".com");
        commonfunctions.type(driver, "Password", wait, "Passw0rd");
        commonfunctions.type(driver, "ConfirmPassword", wait, "Passw0rd");
        commonfunctions.click(driver, "Register_Done", wait);
        //Select Diabetes
        commonfunctions.wait(driver, "Non_Diabetic", wait, 90);
        // Non_Diabetic was waited for just above, and the other two buttons are checked on that
        // same screen.
        commonfunctions.verifyElementVisible(driver, "Element Visible","Non Diabetec Button",output, wait, "Non_Diabetic", "Verify Non Diabetec Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Pre Diabetec Button",output, wait, "Pre_Diabetic", "Verify Pre Diabetic Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Diabetec Button",output, wait, "Diabetic", "Verify Diabetic Button is Displayed");
        } finally {
        output.close();
        driver.close();
        driver.quit();
        }
        String funcname = "test_Verify_3CondtionsShown_Diabetec_NonDiabetec_PreDiabetec_AfterRegistrationProcess";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * Registers and runs onboarding with the same answers as registerCustomer, adding checks of
     * the condition and activity buttons. It then walks the five plate tour steps and compares
     * each step's text with the expected string.
     */
    public static String test_Verify_Plate_Tour(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        WebDriver driver = new ChromeDriver();
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        commonfunctions.click(driver, "Register", wait);
        //Register Customer
        commonfunctions.type(driver, "Email", wait, "Automation@"+launch.DateTime()+".com");
        commonfunctions.type(driver, "Password", wait, "Passw0rd");
        commonfunctions.type(driver, "ConfirmPassword", wait, "Passw0rd");
        commonfunctions.click(driver, "Register_Done", wait);
        //Select Diabetes
        commonfunctions.wait(driver, "Non_Diabetic", wait, 90);
        commonfunctions.verifyElementVisible(driver, "Element Visible","Non Diabetec Button",output, wait, "Non_Diabetic", "Verify Non Diabetec Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Pre Diabetec Button",output, wait, "Pre_Diabetic", "Verify Pre Diabetic Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Diabetec Button",output, wait, "Diabetic", "Verify Diabetic Button is Displayed");
                
        commonfunctions.click(driver, "Non_Diabetic", wait);
        //Fill Details
        commonfunctions.select(driver, "Gender", wait, "Male");
        commonfunctions.click(driver, "Select_One", wait);
        commonfunctions.mousehover(driver, "YearWidget", wait);
        for (int i = 0; i < 33; i++) {
            commonfunctions.click(driver, "YearUP_Button", wait);
        }
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.type(driver, "Height", wait, "5' 9\"");
        commonfunctions.select(driver, "Weight_Unit", wait, "Kilograms");
        commonfunctions.type(driver, "Weight", wait, "77");
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.type(driver, "Weight_LossMeasure", wait, "5.00 %");
        // The four activity buttons are checked while the activity screen is still showing, before
        // Moderate and Next_Button move the flow on.
        commonfunctions.verifyElementVisible(driver, "Element Visible","Sedentary Button",output, wait, "Sedentary", "Verify Sedentary Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Light Button",output, wait, "Light", "Verify Light Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Moderate Button",output, wait, "Moderate", "Verify Moderate Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Heavy Button",output, wait, "Heavy", "Verify Heavy Activity is Displayed");
        commonfunctions.click(driver, "Moderate", wait);
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.verifyElementVisible(driver, "Element Visible","Plate Tour Window",output, wait, "Plate_Tour", "Verify if the Plate Tour Option is shown");
        //Verify the Plate Tour Texts
        commonfunctions.verifyElementText(driver, "PlateTour_Step1_Text", "Verify Element Text", output, wait, "PlateTour_Step1_Text", "Verify the text in the Step 1 of the Plate Tour", "At the center of the app is 'the plate', a place where you record the carbs you consume, in the form of colored tiles.  You can get rid of tiles by dragging them to the trashcan.  Click the 'Save' button, above, when you are ready to commit to a selection of foods -- you won't be able to remove these food tiles after you click 'Save'!");
        // Each PlateTour_Step_Next click moves the tour forward one step, so the text checks and
        // clicks must alternate in the tour's order. A check moved past a click would read the
        // next step instead.
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        commonfunctions.verifyElementText(driver, "PlateTour_Step2_Text", "Verify Element Text", output, wait, "PlateTour_Step2_Text", "Verify the text in the Step 2 of the Plate Tour", "Look at your plates and progress from days past by clicking the arrows in the date bar.");
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        commonfunctions.verifyElementText(driver, "PlateTour_Step3_Text", "Verify Element Text", output, wait, "PlateTour_Step3_Text", "Verify the text in the Step 3 of the Plate Tour", "These meters give you another way to see how many carbs, calories, and fat you are consuming.  You can click on them, or on the food tiles, to bring up more detailed information.");
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        commonfunctions.verifyElementText(driver, "PlateTour_Step4_Text", "Verify Element Text", output, wait, "PlateTour_Step4_Text", "Verify the text in the Step 4 of the Plate Tour", "This meter watches your steps for the day.  Click on it to record more steps throughout the day.");
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        // The expected strings are passed exactly as written here, double spaces included, so a
        // change to the tour wording in the portal needs the same change in these strings.
        commonfunctions.verifyElementText(driver, "PlateTour_Step5_Text", "Verify Element Text", output, wait, "PlateTour_Step5_Text", "Verify the text in the Step 5 of the Plate Tour", "Find foods to drop onto the plate using the search bar.  You can select collections of food by clicking the menu at the right, or create your own food entry (which our nutritionists will check for accuracy).  Try it now by entering the name of a food from your most recent meal.  Input can be given by voice -- look for the microphone icon on the keyboard when you tap in the field.");
        // The fifth step is closed with End_Tour instead of another PlateTour_Step_Next.
        commonfunctions.click(driver, "End_Tour", wait);
        } finally {
        output.close();
        driver.close();
        driver.quit();
        }
        String funcname = "test_Verify_Plate_Tour";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    
    /**
     * Does the same registration and onboarding as test_Verify_Plate_Tour, then closes the plate
     * tour, opens Recipe Builder from the left panel and checks the four steps of its tour.
     */
    public static String test_Verify_RecipeBuilder_Tour(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        WebDriver driver = new ChromeDriver();
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        commonfunctions.click(driver, "Register", wait);
        //Register Customer
        commonfunctions.type(driver, "Email", wait, "Automation@"+launch.DateTime()+".com");
        commonfunctions.type(driver, "Password", wait, "Passw0rd");
        commonfunctions.type(driver, "ConfirmPassword", wait, "Passw0rd");
        commonfunctions.click(driver, "Register_Done", wait);
        //Select Diabetes
        commonfunctions.wait(driver, "Non_Diabetic", wait, 90);
        commonfunctions.verifyElementVisible(driver, "Element Visible","Non Diabetec Button",output, wait, "Non_Diabetic", "Verify Non Diabetec Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Pre Diabetec Button",output, wait, "Pre_Diabetic", "Verify Pre Diabetic Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Diabetec Button",output, wait, "Diabetic", "Verify Diabetic Button is Displayed");
        commonfunctions.click(driver, "Non_Diabetic", wait);
        //Fill Details
        commonfunctions.select(driver, "Gender", wait, "Male");
        commonfunctions.click(driver, "Select_One", wait);
        commonfunctions.mousehover(driver, "YearWidget", wait);
        for (int i = 0; i < 33; i++) {
            commonfunctions.click(driver, "YearUP_Button", wait);
        }
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.type(driver, "Height", wait, "5' 9\"");
        commonfunctions.select(driver, "Weight_Unit", wait, "Kilograms");
        commonfunctions.type(driver, "Weight", wait, "77");
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.type(driver, "Weight_LossMeasure", wait, "5.00 %");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Sedentary Button",output, wait, "Sedentary", "Verify Sedentary Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Light Button",output, wait, "Light", "Verify Light Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Moderate Button",output, wait, "Moderate", "Verify Moderate Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Heavy Button",output, wait, "Heavy", "Verify Heavy Activity is Displayed");
        commonfunctions.click(driver, "Moderate", wait);
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.verifyElementVisible(driver, "Element Visible","Plate Tour Window",output, wait, "Plate_Tour", "Verify if the Plate Tour Option is shown");
        //Handle Plate Tour
        commonfunctions.click(driver, "End_Tour", wait);
        //Click on the Left Panel
        commonfunctions.click(driver, "LeftPanel_Button", wait);
        //Select Recipe Builder
        commonfunctions.click(driver, "RecipeBuilder", wait);
        // Verify the RecipeBuilder Tour texts
        commonfunctions.verifyElementText(driver, "RecipeBuilderTour_Step1_Text", "Verify Element Text", output, wait, "RecipeBuilderTour_Step1_Text", "Verify the text in the Step 1 of the RecipeBuilder Tour", "Find ingredients to add to your recipe using the search bar.  You can select collections of ingredients by clicking the menu at the right, or create your own ingredient entry (which our nutritionists will check for accuracy).Input can be given by voice -- look for the microphone icon on the keyboard when you tap in the field.");
        // The recipe tour reuses the PlateTour_Step_Next key to move between its steps.
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        commonfunctions.verifyElementText(driver, "RecipeBuilderTour_Step2_Text", "Verify Element Text", output, wait, "RecipeBuilderTour_Step2_Text", "Verify the text in the Step 2 of the RecipeBuilder Tour", "Ingredients you select will show up here.  Remove an ingredient by clicking its red 'remove' button.  Click the 'Save' button, above, when you are done with your recipe.");
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        commonfunctions.verifyElementText(driver, "RecipeBuilderTour_Step3_Text", "Verify Element Text", output, wait, "RecipeBuilderTour_Step3_Text", "Verify the text in the Step 3 of the Recipebuilder Tour", "Give your recipe a name and tell the number of servings it makes -- the meters will adjust to show you one serving's worth.");
        commonfunctions.click(driver, "PlateTour_Step_Next", wait);
        commonfunctions.verifyElementText(driver, "RecipeBuilderTour_Step4_Text", "Verify Element Text", output, wait, "RecipeBuilderTour_Step4_Text", "Verify the text in the Step 4 of the Recipebuilder Tour", "These meters tell you how many carbs, calories, and fat ONE SERVING provides.");
        // There is no fifth step in this tour, so End_Tour follows step four.
        commonfunctions.click(driver, "End_Tour", wait);
        } finally {
        output.close();
        driver.close();
        driver.quit();
        }
        String funcname = "test_Verify_RecipeBuilder_Tour";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * First of three chained tests: registers, searches for rice and opens the Brown Rice portion
     * pop-up. The browser is then left open on that pop-up for
     * test_Verify_Adding1Portion_BrownRice_IsShownin_Plate.
     */
    public static String test_Verify_PortionPopUpisShown_WhenSearchingForBrownRice(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        // Assigns the static fields instead of declaring locals, so the next two tests keep using
        // this same session.
        driver = new ChromeDriver();
        wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        // registerCustomer starts with the Register click, so it is called only after the start
        // page has loaded.
        registerCustomer(driver, wait);
        //Enter Food Item to Search
        commonfunctions.type(driver, "FoodDiarySearchBar", wait, "rice");
        //Verify the results
        commonfunctions.verifyElementVisible(driver, "BrownRice", "Element Visible", output, wait, "BrownRice", "Verify Brown RIce is listed in the Search");
        commonfunctions.click(driver, "BrownRice", wait);
        commonfunctions.verifyElementVisible(driver, "BrownRicePortion", "Element Visible", output, wait, "BrownRicePortion", " Verify the Brown Rice Portion POP UP is shown.");
        // The browser stays open for the following Brown Rice tests
        } finally {
        // Only the log is closed. The static driver keeps running, and the next test depends on
        // that.
        output.close();
        }
        String funcname = "test_Verify_PortionPopUpisShown_WhenSearchingForBrownRice";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * Second in the chain. It uses the static driver, still on the portion pop-up, picks one
     * portion in cups, adds it, and checks for BrownRiceInPlate. It creates no browser and closes
     * none, so it needs the first test to have run just before; otherwise driver is null or on
     * another page.
     */
    public static String test_Verify_Adding1Portion_BrownRice_IsShownin_Plate(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        // The finally closes only this test's log and keeps the browser for
        // test_Verify_1Portion_BrownRice_Details.
        try {
        commonfunctions.click(driver, "Quantity_1Portion", wait);
        commonfunctions.click(driver, "Cups", wait);
        commonfunctions.click(driver, "AddItem", wait);
        //Verify if the BrownRice is added to the Plate.
        commonfunctions.verifyElementVisible(driver, "BrownRiceInPlate", "Element Visible", output, wait, "BrownRiceInPlate", "Verify if the Brown RIce selected is added to the plate.");
        } finally {
        output.close();
        }
        String funcname = "test_Verify_Adding1Portion_BrownRice_IsShownin_Plate";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * Last in the chain: opens the Brown Rice details, clicks the starch part of the chart, and
     * compares the chart's fill with a hex color. It then closes the shared browser, so the chain
     * ends here.
     */
    public static String test_Verify_1Portion_BrownRice_Details(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        try {
        // Handle Scrolling
        JavascriptExecutor jse = (JavascriptExecutor)driver;
        // A fixed five-second pause before the first scroll, separate from launch.waittime.
        Thread.sleep(5000);
        // window.scroll takes absolute coordinates and treats a negative y as the top, so this
        // brings the page to its top before the click.
        jse.executeScript("scroll(0, -250);");
        commonfunctions.click(driver, "BrownRiceInPlate", wait);
        jse.executeScript("scroll(0, -250);");
        commonfunctions.click(driver, "BrownRiceInPlate", wait);
        //Verify for Details
        commonfunctions.verifyElementVisible(driver, "BrownRiceDetails", "Element Visible", output, wait, "BrownRiceDetails", "Verify if the Details Pop for Brown Rice is shown.");
        // A second fixed five-second pause, after the details check and before the chart lookup.
        Thread.sleep(5000);
        //Get the Identifier for Chart
        commonfunctions.getidentifier("BrownRiceStarch");
        Actions actions=new Actions(driver);
        // Moves the mouse to the element and clicks in one Actions chain; perform() is what sends
        // the sequence to the browser.
        actions.moveToElement(driver.findElement(commonfunctions.locator)).click().perform();
        //Verify if the Chart Color is Shown as Blue
        commonfunctions.getidentifier("PieChartColor");
        // Compares the fill attribute of PieChartColor with the string #2A0CD0. In this call the
        // expected value comes before the attribute name.
        commonfunctions.verifyElementAttribute(driver, "PieChartColor", "Attribute Value", output, wait, "PieChartColor", "Verify if the Chart Color is Blue", "#2A0CD0", "fill");
        } finally {
        output.close();
        // Ends the session opened by test_Verify_PortionPopUpisShown_WhenSearchingForBrownRice.
        // Any later use of the static driver needs a new session first.
        driver.close();
        driver.quit();
        }
        String funcname = "test_Verify_1Portion_BrownRice_Details";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * Registers through registerCustomer, opens Recipe Builder, closes its tour and clicks the
     * header icon. It then checks that Plate is shown, taking Plate as the sign of the food diary
     * screen.
     */
    public static String test_Verify_ClickOnICON_InHeaderRecipeBuilder_TakesToFoodDiary(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        WebDriver driver = new ChromeDriver();
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        registerCustomer(driver, wait);
        //Click on the Left Panel
        commonfunctions.click(driver, "LeftPanel_Button", wait);
        //Go to RecipeBuilder
        commonfunctions.click(driver, "RecipeBuilder", wait);
        //Handle RecipeBuilder Tour
        commonfunctions.click(driver, "End_Tour", wait);
        //Click on Icon in the RecipeBuilder Header
        commonfunctions.click(driver, "RecipeBuilderHeaderICON", wait);
        commonfunctions.verifyElementVisible(driver, "Plate", "Element Visible", output, wait, "Plate", "Verify Clickin on Icon in RecipeBuilder Header takes you to Food Diary");
        } finally {
        output.close();
        driver.close();
        driver.quit();
        }
        String funcname = "test_Verify_ClickOnICON_InHeaderRecipeBuilder_TakesToFoodDiary";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
    
    /**
     * The longest flow: registration, then onboarding with every check from test_Verify_Plate_Tour
     * up to the tour window. It then checks the plate, the four meters and the trash, and ends by
     * logging out.
     */
    public static String test_RegisterClient_NonDiabetec(OutputStreamWriter consolidated) throws IOException, InterruptedException {
        launch.failctr = 0;
        File file = new File(launch.basedir.getCanonicalPath() + launch.delimeter + "Logs" + launch.delimeter + "logs.txt");
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
        WebDriver driver = new ChromeDriver();
        WebDriverWait wait = new WebDriverWait(driver, launch.waittime);
        try {
        //DriverSetup
        driver.manage().deleteAllCookies();
        driver.get("http://portal.example/");
        driver.manage().window().maximize();
        commonfunctions.click(driver, "Register", wait);
        //Register Customer
        commonfunctions.type(driver, "Email", wait, "Automation@"+launch.DateTime()+".com");
        commonfunctions.type(driver, "Password", wait, "Passw0rd");
        commonfunctions.type(driver, "ConfirmPassword", wait, "Passw0rd");
        commonfunctions.click(driver, "Register_Done", wait);
        //Select Diabetes
        commonfunctions.wait(driver, "Non_Diabetic", wait, 90);
        commonfunctions.verifyElementVisible(driver, "Element Visible","Non Diabetec Button",output, wait, "Non_Diabetic", "Verify Non Diabetec Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Pre Diabetec Button",output, wait, "Pre_Diabetic", "Verify Pre Diabetic Button is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Diabetec Button",output, wait, "Diabetic", "Verify Diabetic Button is Displayed");
        commonfunctions.click(driver, "Non_Diabetic", wait);
        //Fill Details
        commonfunctions.select(driver, "Gender", wait, "Male");
        commonfunctions.click(driver, "Select_One", wait);
        commonfunctions.mousehover(driver, "YearWidget", wait);
        for (int i = 0; i < 33; i++) {
            commonfunctions.click(driver, "YearUP_Button", wait);
        }
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.type(driver, "Height", wait, "5' 9\"");
        commonfunctions.select(driver, "Weight_Unit", wait, "Kilograms");
        commonfunctions.type(driver, "Weight", wait, "77");
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.type(driver, "Weight_LossMeasure", wait, "5.00 %");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Sedentary Button",output, wait, "Sedentary", "Verify Sedentary Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Light Button",output, wait, "Light", "Verify Light Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Moderate Button",output, wait, "Moderate", "Verify Moderate Activity is Displayed");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Heavy Button",output, wait, "Heavy", "Verify Heavy Activity is Displayed");
        commonfunctions.click(driver, "Moderate", wait);
        commonfunctions.click(driver, "Next_Button", wait);
        commonfunctions.verifyElementVisible(driver, "Element Visible","Plate Tour Window",output, wait, "Plate_Tour", "Verify if the Plate Tour Option is shown");
        //Handle Plate Tour
        commonfunctions.click(driver, "End_Tour", wait);
        //Verify for Plate
        commonfunctions.verifyElementVisible(driver, "Element Visible","Plate",output, wait, "Plate", "Verify if a Blank Plate is shown.");
        //Verify for Meters
        commonfunctions.verifyElementVisible(driver, "Element Visible","Carb Meter",output, wait, "CarbsMeter", "Verify if the Carb Meter is shown..");
        // Each meter has its own key: CarbsMeter, CalsMeter, FatMeter and StepsMeter.
        commonfunctions.verifyElementVisible(driver, "Element Visible","Calorie Meter",output, wait, "CalsMeter", "Verify if the Calorie Meter is shown..");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Fat Meter",output, wait, "FatMeter", "Verify if the Fat Meter is shown..");
        commonfunctions.verifyElementVisible(driver, "Element Visible","Steps Meter",output, wait, "StepsMeter", "Verify if the Steps Meter is shown..");
        //Check for Trash
        commonfunctions.verifyElementVisible(driver, "Element Visible","Thrash",output, wait, "Trash", "Verify if the trash  is shown..");
        //LogOut
        commonfunctions.click(driver, "LeftPanel_Button", wait);
        commonfunctions.click(driver, "Logout", wait);
        // Waiting for Email holds the test until logout has reached a screen with the email field,
        // before the browser is closed.
        commonfunctions.wait(driver, "Email", wait, 90);
        } finally {
        output.close();
        driver.close();
        driver.quit();
        }
        String funcname = "test_RegisterClient_NonDiabetec";
        reportgenerator.generatetestreport(funcname, consolidated);
        if (launch.failctr > 0) {
            return (funcname + "<0>Fail");
        } else {
            return (funcname + "<0>Pass");
        }
    }
}
