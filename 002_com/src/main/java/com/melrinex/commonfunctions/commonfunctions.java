package com.melrinex.commonfunctions;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

public class commonfunctions {

    public static void click(WebDriver driver, By locator, WebDriverWait wait) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            element.click();
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }//End of Click Function

    public static void select(WebDriver driver, By locator, WebDriverWait wait, String Value) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            Select SelectObj = new Select(driver.findElement(locator));
            SelectObj.selectByVisibleText(Value);
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }//End of Select Function

    public static void wait(WebDriver driver, By locator, WebDriverWait wait, int Time) {
        try {
            WebDriverWait waittemp = new WebDriverWait(driver, Time);
            waittemp.until(ExpectedConditions.visibilityOfElementLocated(locator));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }//End of Wait Function

    public static void type(WebDriver driver, By locator, WebDriverWait wait, String Value) {
        try {
            wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
            WebElement element = driver.findElement(locator);
            element.clear();
            element.sendKeys(Value);
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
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
        }
    }//End of Mouse Hover function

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
            output.write(TestStep + "<0>" + Operation + "<0>" + UIObject + "<0>" + "Element Not Found" + "<0>" + "Element Not Found" + "<0>" + "FAIL" + "<0>" + ex.getMessage().replace("\n", "") + "<0>" + launch.TakeScreenShot(driver) + "\n");
        }
    }//End of verifyElementVisible

}//End of commonfunctions class
