package com.obtanix.thebuspass.module.sample;

import java.util.Date;

/**
 * Numbered methods of the same kind share one body. An edit to one must be repeated by hand in the
 * others.
 */
public class SampleHelper {

	/** Simple static method.  */
	public static void sayHelloOne(String[] args) {
		// Prints "Hello" whatever args holds. The array is not read, so null is accepted.
		System.out.println("Hello");
	}
		
	public void idleLoopOne() {
        // The loop body is empty, so the ten iterations change no state.
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedOne() {
		try {
			// The checked exception is wrapped so callers need no throws clause. The call always
			// ends in a RuntimeException with "Failed" as its cause.
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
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
		
	/** Get the current date.  */
	public Date getCurrentDateOne() {
		// A fresh Date is created each time, holding the moment of the call.
		return new Date();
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
		
	public void idleLoopTwo() {
        for (int loop=0; loop<10; loop++) {
        }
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
		
	/** A method to wrap an exception  */
	public void throwWrappedFour() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	public void idleLoopThree() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	public void idleLoopFour() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Get the current date.  */
	public Date getCurrentDateTwo() {
		return new Date();
	}
		
	/** Simple static method.  */
	public static void sayHelloFive(String[] args) {
		System.out.println("Hello");
	}
		
	public void idleLoopFive() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	public void idleLoopSix() {
        for (int loop=0; loop<10; loop++) {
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
		
	public void idleLoopSeven() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Get the current date.  */
	public Date getCurrentDateThree() {
		return new Date();
	}
		
	public void idleLoopEight() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Simple static method.  */
	public static void sayHelloSix(String[] args) {
		System.out.println("Hello");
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
		
	/** A method to wrap an exception  */
	public void throwWrappedSeven() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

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
		
	/** Get the current date.  */
	public Date getCurrentDateFour() {
		return new Date();
	}
		
	public void idleLoopNine() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** Get the current date.  */
	public Date getCurrentDateFive() {
		return new Date();
	}
		
	public void reportClockOne() {
		long start = System.currentTimeMillis();
		// The clock is read again for each comparison. After a system time change a later reading
		// can be smaller, which makes the first message possible.
		if (System.currentTimeMillis() <start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			// Reached when both readings fall in the same millisecond.
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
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
		
	/** Get the current date.  */
	public Date getCurrentDateSix() {
		return new Date();
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedTwelve() {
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
		
	public void idleLoopTen() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	public void idleLoopEleven() {
        for (int loop=0; loop<10; loop++) {
        }
	}
		
	/** A method to wrap an exception  */
	public void throwWrappedTen() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
	/** A method to wrap an exception  */
	public void throwWrappedEleven() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception x) {
			throw new RuntimeException(x);
		}

	}
		
}
