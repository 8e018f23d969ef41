package com.obtanix.thebuspass.module.sample;

import java.util.Date;

/**
 * Methods that differ only by their numbered suffix have identical bodies. Changing one leaves its
 * siblings as they were.
 */
public class SampleUtils {

	/** Simple static method.  */
	public static void sayHelloOne(String[] args) {
		// The args parameter is never read. Any array, including null, gives the same output.
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloTwo(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloThree(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloFour(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloFive(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloSix(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloSeven(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloEight(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloNine(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloTen(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloEleven(String[] args) {
		System.out.println("Hello");
	}
		
	/** Simple static method.  */
	public static void sayHelloTwelve(String[] args) {
		System.out.println("Hello");
	}
		
	public void reportClockOne() {
		long start = System.currentTimeMillis();
		// Every currentTimeMillis call reads the wall clock again. The branches compare three
		// separate readings, and a backward clock adjustment can make the first branch true.
		if (System.currentTimeMillis() <start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			// Equal readings are common because the clock resolves only to milliseconds.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
		
	/** Get the current date.  */
	public Date getCurrentDateOne() {
		// Each call returns a new mutable Date, so a caller changing it affects no other caller.
		return new Date();
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedOne() {
		// Always throws a RuntimeException whose cause is the checked "Failed" exception. The
		// method never returns normally.
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** Loop around for a while.  */
	public void idleLoopOne() {
        // Ten empty iterations with no observable effect. How long they take is not fixed.
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Loop around for a while.  */
	public void idleLoopTwo() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Get the current date.  */
	public Date getCurrentDateTwo() {
		return new Date();
	}
		
	/** Get the current date.  */
	public Date getCurrentDateThree() {
		return new Date();
	}
		
	public void reportClockTwo() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() <start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedTwo() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** A method to wrap an exception  */
	public void throwWrappedThree() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** Loop around for a while.  */
	public void idleLoopThree() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedFour() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	public void reportClockThree() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() <start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedFive() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** Get the current date.  */
	public Date getCurrentDateFour() {
		return new Date();
	}
		
	/** Get the current date.  */
	public Date getCurrentDateFive() {
		return new Date();
	}
		
	/** Get the current date.  */
	public Date getCurrentDateSix() {
		return new Date();
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedSix() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	public void reportClockFour() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() <start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
		
	/** Get the current date.  */
	public Date getCurrentDateSeven() {
		return new Date();
	}
		
	/** Get the current date.  */
	public Date getCurrentDateEight() {
		return new Date();
	}
		
	/** Loop around for a while.  */
	public void idleLoopFour() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedSeven() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** Get the current date.  */
	public Date getCurrentDateNine() {
		return new Date();
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedEight() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** A method to wrap an exception  */
	public void throwWrappedNine() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** Loop around for a while.  */
	public void idleLoopFive() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Loop around for a while.  */
	public void idleLoopSix() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
}
