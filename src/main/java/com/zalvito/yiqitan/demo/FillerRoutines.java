/*
 * A field-free class of unconnected helpers in the same five kinds as the other demo classes:
 * static methods that print Hello, methods that return a new Date, methods that always throw an
 * unchecked exception, clock comparisons that print one of three messages, and empty ten-pass
 * loops. No method here calls another, so each can be used alone and in any order.
 */
package com.zalvito.yiqitan.demo;

import java.util.Date;

public class FillerRoutines {

	/**
	 * Static and stateless. It prints one line each call and never looks at args.
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Cannot complete normally. The checked Exception is caught and rethrown as a
	 * RuntimeException, so callers compile without a throws clause but must be ready for the
	 * unchecked throw.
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
	 * Each call yields a distinct Date set to the current wall-clock milliseconds.
	 */
	Date currentDate1() {
		return new Date();
	}

	Date currentDate2() {
		return new Date();
	}

	Date currentDate3() {
		return new Date();
	}


	void throwFailure2() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	Date currentDate4() {
		return new Date();
	}


	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Compares one saved reading against up to two later ones. A later read that is smaller means
	 * the wall clock went back, one equal to the saved value means the same millisecond, and
	 * anything else is normal forward time. Example: saved 2000, then reads of 2000 and 2002,
	 * prints the third message.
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
	 * Same wrap-and-rethrow steps as throwFailure1. The RuntimeException's cause holds the
	 * original message Failed.
	 */
	void throwFailure3() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	Date currentDate5() {
		return new Date();
	}

	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}


	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}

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

	Date currentDate6() {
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

	Date currentDate7() {
		return new Date();
	}


	void throwFailure5() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	void throwFailure6() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}


	void throwFailure7() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	Date currentDate8() {
		return new Date();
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

	void throwFailure8() {
		try {
			// throwException
			throw new Exception("Failed");
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * The first branch is reachable only through a clock adjustment, since time moving forward
	 * never makes a later read smaller.
	 */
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

	public static void printHello5(String[] args) {
		System.out.println("Hello");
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

	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}

	Date currentDate9() {
		return new Date();
	}

	Date currentDate10() {
		return new Date();
	}

	void throwFailure9() {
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

	Date currentDate11() {
		return new Date();
	}


	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}


	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Callable as FillerRoutines.printHello10(null), because the parameter is ignored.
	 */
	public static void printHello10(String[] args) {
		System.out.println("Hello");
	}

	Date currentDate12() {
		return new Date();
	}


	public static void printHello11(String[] args) {
		System.out.println("Hello");
	}

	Date currentDate13() {
		return new Date();
	}


	/**
	 * The loop body is empty, so the ten passes from 0 to 9 change nothing outside this call.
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


	/**
	 * Last of the eleven identical loops in this class. None of them is called from within it.
	 */
	void emptyLoop11() {
		for (int i = 0; i < 10; i++) {
			//no-op
		}
	}

}
