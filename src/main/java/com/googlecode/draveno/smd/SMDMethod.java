/*
 * Models a named method that holds a sorted set of parameters. Instances sort by name, with a null
 * name first, and are equal when both the names and the parameter counts match.
 */
package com.googlecode.draveno.smd;

import java.util.Set;
import java.util.TreeSet;

public class SMDMethod implements Comparable{

	/**
	 * A TreeSet keeps the parameters sorted, so SMDMethodParameter must be Comparable or the add
	 * throws ClassCastException.
	 */
	private Set<SMDMethodParameter> parameters = new TreeSet<SMDMethodParameter>();
	
	private String name;

	public SMDMethod(String name){
		this.name = name;
	}
	
	public void addSMDMethodParameter(SMDMethodParameter parameter){
		this.parameters.add(parameter);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Set<SMDMethodParameter> getParameters() {
		return parameters;
	}

	/**
	 * Any argument that is not an SMDMethod sorts as smaller than this one, so this returns 1. For
	 * example, names "a" and "b" give a negative result.
	 */
	@Override
	public int compareTo(Object o) {
		if (!(o instanceof SMDMethod)) {
			return 1;
		}
		SMDMethod other = (SMDMethod) o;
		if (o == null) {
			return 1;
		}
		if (name == null && other.name == null) {
			return 0;
		} else if (name == null) {
			return -1;
		} else if (other.name == null) {
			return 1;
		} else {
			return name.compareTo(other.name);
		}
	}

	/**
	 * Parameters are compared only by count, so two methods with the same name and different
	 * parameters of equal number are equal; hashCode uses only the name.
	 */
	@Override
	public boolean equals(Object o){
		if (! (o instanceof SMDMethod)){
			return false;
		}
		SMDMethod other = (SMDMethod)o;
		if (name == null && other.name == null){
			return true;
		} else if (name == null || ! name.equals(other.name)){
			return false;
		} else {//name == other.name
			if (parameters.size() != other.parameters.size()){
				return false;
			} else {//the same number of parameters
				return true;
			}
		}
	}

	@Override
	public int hashCode(){
		return name == null ? 0 : name.hashCode();
	}
	
}
