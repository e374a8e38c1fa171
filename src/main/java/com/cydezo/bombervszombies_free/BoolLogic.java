package com.cydezo.bombervszombies_free;

public final class BoolLogic 
{
	/*
	 * Adds field value to source
	 */
	public static final long add(long source, long field)
	{
		return source | field;
	}
	
	/*
	 * Removes field value from source
	 */
	public static final long remove(long source, long field)
	{
		return source & ~field;
	}
	
	/*
	 * Checks if source has field value
	 */
	public static final boolean have(long source, long field)
	{
		return (source | field) == source;
	}
}
