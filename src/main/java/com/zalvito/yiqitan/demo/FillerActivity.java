/*
 * An Android activity whose only real work is to show one layout when it is created. The other
 * members are unconnected helpers that nothing in this class calls, in five repeated kinds: static
 * methods that print Hello, methods that return a new Date, methods that always throw an unchecked
 * exception, methods that read the system clock two or three times and print which way it moved,
 * and loops of ten empty passes. The class declares no fields, so no method shares state with
 * another and they can be called in any order.
 */
package com.zalvito.yiqitan.demo;

import android.app.Activity;
import android.os.Bundle;

import com.zalvito.yiqitan.R;

import java.util.Date;

public class FillerActivity extends Activity {

	/**
	 * Android calls this when the activity is created. The superclass call is required, because
	 * Android raises SuperNotCalledException when an override skips it. Only after that is the
	 * layout resource inflated as the activity's whole content.
	 */
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.junk_com_zalvito_yiqitancom_zalvito_yiqitan_myecdn13_activity_asiuba0);
	}

	/**
	 * Static, so it runs without an activity instance. The args array is never read, so passing
	 * null or an empty array changes nothing.
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Never returns normally. The checked Exception thrown in the try block is caught at once and
	 * rethrown inside a RuntimeException. Callers therefore need no throws clause, and getCause()
	 * on what they catch gives the inner exception with the message Failed.
	 */
	void throwFailure1() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * Allocates a new Date on each call, set to the wall-clock time of that call. Two calls give
	 * separate objects, which may hold equal times if both fall in the same millisecond.
	 */
	Date currentDate1() {
		return new Date();
	}


	/**
	 * Works step for step like throwFailure1. A caller that does not catch RuntimeException lets
	 * it unwind the stack, and on the main thread an uncaught exception ends the app.
	 */
	void throwFailure2() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	void throwFailure3() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	void throwFailure4() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	void throwFailure5() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	Date currentDate2() {
		return new Date();
	}


	Date currentDate3() {
		return new Date();
	}

	Date currentDate4() {
		return new Date();
	}

	/**
	 * Takes the same String[] parameter as a Java main method but ignores it, printing one line
	 * per call.
	 */
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}


	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}

	Date currentDate5() {
		return new Date();
	}


	void throwFailure6() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	/**
	 * Takes a first clock reading, then a fresh reading for each comparison, so the less-than and
	 * equality tests each see a different later reading. Because currentTimeMillis follows the
	 * wall clock, the first message prints only if the clock is set back between readings.
	 * Example: current is 1000 and both later reads give 1000, so the second message prints. If
	 * the third read gives 1001 instead, the third message prints.
	 */
	void checkClock1() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}

	void throwFailure7() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}

	void throwFailure8() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Works like checkClock1. Which message prints depends only on timing, so the same code can
	 * print different lines on different runs.
	 */
	void checkClock2() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	Date currentDate6() {
		return new Date();
	}


	Date currentDate7() {
		return new Date();
	}


	void checkClock3() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	void checkClock4() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	void checkClock5() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * The clock is read at most three times here. The third read happens only when the less-than
	 * test fails.
	 */
	void checkClock6() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The local catch is what turns the checked Exception into an unchecked one. Without it the
	 * method would have to declare throws Exception.
	 */
	void throwFailure9() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	void checkClock7() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}


	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}


	public static void printHello10(String[] args) {
		System.out.println("Hello");
	}


	void checkClock8() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHello11(String[] args) {
		System.out.println("Hello");
	}

	void checkClock9() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}


	void checkClock10() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
		}
	}

	void throwFailure10() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	/**
	 * Counts i from 0 to 9 with an empty body. Nothing outside the loop is read or written, so it
	 * has no observable effect and returns after ten passes.
	 */
	void emptyLoop1() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop2() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop3() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop4() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop5() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop6() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop7() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop8() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop9() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop10() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop11() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop12() {
		// Last of the twelve identical loops in this class. Each keeps i local, so calls leave
		// nothing behind and never affect one another.
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}

}
