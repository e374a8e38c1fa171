package com.cydezo.bombervszombies_free;

public final class BoolLogic 
{
	/*
	 * Adds field value to source
	 */
	public static final long add(long source, long field)
	{
		source = source | field;		
		return source;
	}
	
	/*
	 * Removes field value from source
	 */
	public static final long remove(long source, long field)
	{
		source = source & ~field;				
		return source;
	}
	
	/*
	 * Checks if source has field value
	 */
	public static final boolean have(long source, long field)
	{
		final long tmp = source | field;		
		return tmp == source ? true : false;
	}
}
