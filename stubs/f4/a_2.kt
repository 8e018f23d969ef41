// Stand-in for the app maker's framework, not available (obfuscated name f4.a_2 kept): the "change tab" event.
package f4

class a_2
