/*
 * Wraps Selenium actions and checks so that tests can name elements by keys in ui.properties
 * instead of building locators. Each String-key method first calls getidentifier, which sets the
 * shared static locator, then waits for visibility with the caller's wait and acts on the element;
 * the By overloads skip the lookup. Action helpers catch every exception, print it and add one to
 * launch.failctr, so a test keeps running and sees failures only through that counter. Verify
 * helpers instead write one "<0>"-separated row per check to the caller's writer.
 */
package com.melrinex.commonfunctions;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Properties;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

public class commonfunctions {
	/**
	 * Set by getidentifier and read right after by the calling method, so the lookup must come
	 * just before each use, and all callers share this one field.
	 */
	public static By locator;
	/**
	 * Read only by the String-key type overloads; when false, new input is added to whatever the
	 * field already holds.
	 */
	public static boolean cleartype = true;
	
	/**
	 * Any failure, including a missing key, an unknown locator type or a timeout, is printed and
	 * counted rather than thrown.
	 */
	public static void click(WebDriver driver,String UIElement,WebDriverWait wait)
	{
		try{
			getidentifier(UIElement);
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			WebElement element = driver.findElement(locator);
			
			element.click();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			launch.failctr=launch.failctr+1;
		}
	}
	
	// Reads the "type=value" entry for UIElement from ui.properties and sets locator from it
	public static void getidentifier(String UIElement) throws FileNotFoundException, IOException
    {
        // The file is loaded again on every lookup, so edits to ui.properties apply to the next
        // step.
        Properties prop = new Properties();
		// Try-with-resources closes the stream even if load throws.
		try (FileInputStream fin=new FileInputStream(launch.basedir.getCanonicalFile()+launch.delimeter+"ui.properties")) {
    	prop.load(fin);
		}
    	String temp=prop.getProperty(UIElement);
    	// Example: a value of xpath=//a[@href='?a=1'] splits into xpath, //a[@href='?a and 1'],
    	// and the loop below rejoins the last two as //a[@href='?a=1'].
    	String[] uiarray = temp.split("=");
    	String uielmentidentifier=uiarray[0];
    	String uielementvalue=uiarray[1];
    	// the value itself may contain '=' characters
    	for (int ctr = 2; ctr < uiarray.length; ctr++)
    	{
 			uielementvalue=uielementvalue+"="+uiarray[ctr];	
 		}
    	// The part before the first '=' picks the strategy; text maps to an exact link-text match
    	// and class to a single class name.
    	switch (uielmentidentifier) 
		{
		case "id":
	    	locator=By.id(uielementvalue);
			break;
		case "name":
	    	locator=By.name(uielementvalue);
			break;			
		case "class":
	    	locator=By.className(uielementvalue);
			break;
		case "xpath":
	    	locator=By.xpath(uielementvalue);
			break;
		case "text":
			locator=By.linkText(uielementvalue);
			break;
		// Any other type sets locator to null instead of keeping the previous element's locator.
		default:
			locator=null;
		}
    }
	
	/**
	 * Chooses the option whose visible text equals value, then sleeps one second before returning.
	 */
	public static void select(WebDriver driver,String UIElement,WebDriverWait wait,String value)
	{
		try{
			getidentifier(UIElement);
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			    Select select = new Select(driver.findElement(locator));
				select.selectByVisibleText(value);
				Thread.sleep(1000);
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			launch.failctr=launch.failctr+1;
		}
	}
	
	/**
	 * Builds its own wait of time seconds and only waits for visibility; a timeout is counted like
	 * any other error.
	 */
	public static void wait(WebDriver driver,String UIElement,WebDriverWait wait,int time)
	{
		try{
			getidentifier(UIElement);
				WebDriverWait waittemp=new WebDriverWait(driver,time);
				waittemp.until(ExpectedConditions.visibilityOfElementLocated(locator));
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			launch.failctr=launch.failctr+1;
		}
	}
	
	/**
	 * Because the flag is static, the setting holds for every later String-key type call until it
	 * is changed again.
	 */
	public static void setcleartype(Boolean value)
    {
		cleartype=value;
    }
	
	/**
	 * Sends a key such as Keys.ENTER; with cleartype on, the field is emptied first, which also
	 * discards text typed earlier.
	 */
	public static void type(WebDriver driver,String UIElement,WebDriverWait wait,Keys value)
	{
		try{
			getidentifier(UIElement);
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			WebElement element = driver.findElement(locator);
			if(cleartype==true)
			{
				element.clear();
			}
			element.sendKeys(value);
			Thread.sleep(1000);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			launch.failctr=launch.failctr+1;
		}
	}
	
	public static void type(WebDriver driver,String UIElement,WebDriverWait wait,String value)
	{
		try{

			getidentifier(UIElement);
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			    WebElement element = driver.findElement(locator);
			    if(cleartype==true)
				{
					element.clear();
				}
			    element.sendKeys(value);
				Thread.sleep(1000);
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			launch.failctr=launch.failctr+1;
		}
	}
	
	/**
	 * Moves the pointer over the element with an Actions chain; nothing is clicked.
	 */
	public static void mousehover(WebDriver driver,String UIElement,WebDriverWait wait)
	{
		try{
			getidentifier(UIElement);
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			WebElement element = driver.findElement(locator);
			Actions actions = new Actions(driver);
			actions.moveToElement(element).perform();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			launch.failctr=launch.failctr+1;
		}
	}
	
	/**
	 * Scrolls the element into view and compares its text with Value after removing every newline
	 * and space from both, so "Sign In\n" matches "SignIn". A mismatch counts a failure and writes
	 * a FAIL row that ends with the screenshot result.
	 */
	public static void verifyElementText(WebDriver driver,String UIObject,String Operation,OutputStreamWriter output,WebDriverWait wait,String UIElement,String TestStep,String Value) throws IOException, InterruptedException
	{
		String elementtext="";
		try
		{
			getidentifier(UIElement);
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			WebElement element = driver.findElement(locator);
			JavascriptExecutor js = (JavascriptExecutor)driver;
			js.executeScript("arguments[0].scrollIntoView(true);",element);		
			elementtext = driver.findElement(locator).getText();
			if(elementtext.replace("\n","").replace(" ", "").contentEquals(Value.replace("\n","").replace(" ", "")))
			{
			System.out.println("Text Found.");
			// Row fields: test step, operation, UI object, actual, expected, status, error
			// message, screenshot; the last two are empty on a pass.
			output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+elementtext+"<0>"+Value+"<0>"+"PASS"+"<0>"+"<0>"+"\n");
			}
			else
			{
					System.out.println("Text Not Found.");
			launch.failctr=launch.failctr+1;
			output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+elementtext+"<0>"+Value+"<0>"+"FAIL"+"<0>"+"<0>"+launch.TakeScreenShot(driver)+"\n");
			}
	
		}
		catch(Exception ex)
		{
			System.out.println(UIObject+" Element Not Found.");
			launch.failctr=launch.failctr+1;
			// String.valueOf turns a null message into the word null, and newlines are stripped so
			// the row stays on one line.
			output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+elementtext+"<0>"+Value+"<0>"+"FAIL"+"<0>"+String.valueOf(ex.getMessage()).replace("\n","")+"<0>"+launch.TakeScreenShot(driver)+"\n");
		}
	}
	
	/**
	 * Same comparison as verifyElementText but on the named attribute. An absent attribute yields
	 * null, so the replace call throws and the catch branch writes a FAIL row showing null as the
	 * actual value.
	 */
	public static void verifyElementAttribute(WebDriver driver,String UIObject,String Operation,OutputStreamWriter output,WebDriverWait wait,String UIElement,String TestStep,String Value,String attribute) throws IOException, InterruptedException
	{
		String elementtext="";
		try
		{
			getidentifier(UIElement);
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			WebElement element = driver.findElement(locator);
			JavascriptExecutor js = (JavascriptExecutor)driver;
			js.executeScript("arguments[0].scrollIntoView(true);",element);		
			elementtext = driver.findElement(locator).getAttribute(attribute);
			if(elementtext.replace("\n","").replace(" ", "").contentEquals(Value.replace("\n","").replace(" ", "")))
			{
			System.out.println("Attribute Found.");
			output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+elementtext+"<0>"+Value+"<0>"+"PASS"+"<0>"+"<0>"+"\n");
			}
			else
			{
			
				System.out.println("Attribute Not Found.");
				launch.failctr=launch.failctr+1;
				output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+elementtext+"<0>"+Value+"<0>"+"FAIL"+"<0>"+"<0>"+launch.TakeScreenShot(driver)+"\n");
			}
	
		}
		catch(Exception ex)
		{
			System.out.println(UIObject+" Attribute Not Found.");
			launch.failctr=launch.failctr+1;
			output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+elementtext+"<0>"+Value+"<0>"+"FAIL"+"<0>"+String.valueOf(ex.getMessage()).replace("\n","")+"<0>"+launch.TakeScreenShot(driver)+"\n");
		}
	}
	
	/**
	 * Passes once the element becomes visible within the caller's wait. A timeout or lookup error
	 * goes to the catch, which counts it and writes a FAIL row with the message and the screenshot
	 * result.
	 */
	public static void verifyElementVisible(WebDriver driver,String UIObject,String Operation,OutputStreamWriter output,WebDriverWait wait,String UIElement,String TestStep) throws IOException, InterruptedException
	{
		try
		{
			getidentifier(UIElement);
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			WebElement element = driver.findElement(locator);
			JavascriptExecutor js = (JavascriptExecutor)driver;
			js.executeScript("arguments[0].scrollIntoView(true);",element);		
			if(driver.findElement(locator).isDisplayed())
			{
				System.out.println(UIObject+" Element Found.");
				// In the home page test this writes
				// Verify_Register_SignIn_Button_ShownInHomePage<0>Link Visible<0>Sign In<0>Element
				// Found<0>Element Found<0>PASS<0><0>.
				output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+"Element Found"+"<0>"+"Element Found"+"<0>"+"PASS"+"<0>"+"<0>"+"\n");
			}
			
		}
		catch(Exception ex)
		{
			System.out.println(UIObject+" Element Not Found.");
			launch.failctr=launch.failctr+1;
			output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+"Element Not Found"+"<0>"+"Element Not Found"+"<0>"+"FAIL"+"<0>"+String.valueOf(ex.getMessage()).replace("\n","")+"<0>"+launch.TakeScreenShot(driver)+"\n");
		}
	}

	
    /**
     * In the overloads from here, the locator parameter shadows the static field, so they neither
     * read nor change it. This click also sleeps one second after clicking.
     */
    public static void click(WebDriver driver, By locator, WebDriverWait wait) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            element.click();
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            launch.failctr = launch.failctr + 1;
        }
    }//End of Click Function

    public static void select(WebDriver driver, By locator, WebDriverWait wait, String Value) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            Select SelectObj = new Select(driver.findElement(locator));
            SelectObj.selectByVisibleText(Value);
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            launch.failctr = launch.failctr + 1;
        }
    }//End of Select Function

    public static void wait(WebDriver driver, By locator, WebDriverWait wait, int Time) {
        try {
            WebDriverWait waittemp = new WebDriverWait(driver, Time);
            waittemp.until(ExpectedConditions.visibilityOfElementLocated(locator));
        } catch (Exception ex) {
            ex.printStackTrace();
            launch.failctr = launch.failctr + 1;
        }
    }//End of Wait Function

    /**
     * Always clears the field first; cleartype is not consulted here.
     */
    public static void type(WebDriver driver, By locator, WebDriverWait wait, String Value) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            element.clear();
            element.sendKeys(Value);
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            launch.failctr = launch.failctr + 1;
        }
    }//End of Type Function

    public static void mousehover(WebDriver driver, By locator, WebDriverWait wait) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            Actions actions = new Actions(driver);
            actions.moveToElement(element).perform();
        } catch (Exception ex) {
            ex.printStackTrace();
            launch.failctr = launch.failctr + 1;
        }
    }//End of Mouse Hover function

    /**
     * Same checks and row layout as the key-based verifyElementVisible, using the given locator
     * directly.
     */
    public static void verifyElementVisible(WebDriver driver, String UIObject, String Operation, OutputStreamWriter output, WebDriverWait wait, By locator, String TestStep) throws IOException, InterruptedException {

        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            JavascriptExecutor js = (JavascriptExecutor) driver;
            js.executeScript("arguments[0].scrollIntoView(true);", element);
            if (driver.findElement(locator).isDisplayed()) {
                System.out.println(UIObject + " Element Found.");
                output.write(TestStep + "<0>" + Operation + "<0>" + UIObject + "<0>" + "Element Found" + "<0>" + "Element Found" + "<0>" + "PASS" + "<0>" + "<0>" + "\n");
            }
        } catch (Exception ex) {
            System.out.println(UIObject + " Element Not Found.");
            launch.failctr = launch.failctr + 1;
            output.write(TestStep + "<0>" + Operation + "<0>" + UIObject + "<0>" + "Element Not Found" + "<0>" + "Element Not Found" + "<0>" + "FAIL" + "<0>" + String.valueOf(ex.getMessage()).replace("\n", "") + "<0>" + launch.TakeScreenShot(driver) + "\n");
        }
    }//End of verifyElementVisible

}
