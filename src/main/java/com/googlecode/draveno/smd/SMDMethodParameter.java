package com.googlecode.draveno.smd;

/**
 * Parameters order by name alone, the same way SMDMethod orders methods.
 */
public class SMDMethodParameter implements Comparable<SMDMethodParameter> {

	private String name;

	public SMDMethodParameter(String name) {
		this.name = name;
	}

	@Override
	public int compareTo(SMDMethodParameter other) {
		if (name == null && other.name == null) {
			return 0;
		} else if (name == null) {
			return -1;
		} else if (other.name == null) {
			return 1;
		}
		return name.compareTo(other.name);
	}
}
