/*
 * A plain class with no fields and no Android dependency, holding the same five kinds of helpers:
 * static Hello printers, getters that return a fresh Date, methods that always throw an unchecked
 * exception, clock comparisons that print one of three messages, and ten-pass empty loops. No
 * method calls another, and with no shared state the order of calls does not matter. The instance
 * methods need an object made with the implicit default constructor, while the printers can be
 * called on the class itself.
 */
package com.zalvito.yiqitan.demo;

import java.util.Date;

public class FillerMethods {

	/**
	 * Static and independent of any instance. The args parameter is never read, so null is
	 * accepted.
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Allocates a new Date holding the milliseconds at call time. A caller that changes it through
	 * its setters affects no other call's result.
	 */
	Date currentDate1() {
		return new Date();
	}


	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Always ends by throwing. The checked Exception is caught right away and wrapped in a
	 * RuntimeException whose cause carries the message Failed.
	 */
	void throwFailure1() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * The clock is read once into current, then read again for each test. The equality test runs
	 * only if the second read was not smaller, and it compares against a third read. Example:
	 * reads of 500, 500 and 501 skip both the first and second branches and print the third
	 * message.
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

	/**
	 * Works the same way as checkClock1. The equality branch depends on the second and third reads
	 * falling in the same millisecond as the first.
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


	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}


	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Wrapping in RuntimeException lets this method throw a checked Exception without declaring
	 * throws. A caller catching Exception still receives it.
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

	Date currentDate2() {
		return new Date();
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

	public static void printHello6(String[] args) {
		System.out.println("Hello");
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

	/**
	 * Returns a new object each time, so keeping the result and calling again later gives two
	 * Dates with different times.
	 */
	Date currentDate3() {
		return new Date();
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

	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}


	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}


	Date currentDate4() {
		return new Date();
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

	Date currentDate6() {
		return new Date();
	}

	Date currentDate7() {
		return new Date();
	}

	Date currentDate8() {
		return new Date();
	}

	void throwFailure7() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Only a wall-clock change between the first and second read, such as a manual or automatic
	 * time adjustment, makes the first message print.
	 */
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

	void throwFailure8() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	Date currentDate9() {
		return new Date();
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

	Date currentDate10() {
		return new Date();
	}


	/**
	 * Runs ten empty passes, i from 0 to 9, and returns. It has no output and no side effect.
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
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	void emptyLoop13() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}


	/**
	 * Last of the fourteen identical loops here. Its counter is local, so repeated or concurrent
	 * calls share nothing.
	 */
	void emptyLoop14() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}

}
