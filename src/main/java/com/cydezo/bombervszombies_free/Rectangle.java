/*
 * An axis-aligned rectangle stored as a position plus a size, with static helpers to test two
 * rectangles for overlap and to compute their overlap.
 */
package com.cydezo.bombervszombies_free;

public final class Rectangle
{
	private float mX = 0.f;
	private float mY = 0.f;
	
	private float mW = 0.f;
	private float mH = 0.f;
	
	public Rectangle(float pX, float pY, float pW, float pH)
	{
		setPosition(pX,	pY);		
		setSize(pW,	pH);
	}
	
	public float getX()
	{
		return mX;
	}

	public void setPosition(float pX, float pY)
	{
		this.mX = pX;
		this.mY = pY;
	}

	public void setSize(float pW, float pH)
	{
		this.mW = pW;
		this.mH = pH;
	}

	public float getY()
	{
		return mY;
	}
	
	public float getWidth()
	{
		return mW;
	}
	
	public float getHeight()
	{
		return mH;
	}
	
	public float getRight()
	{
		return mX + mW;
	}
	
	public float getBottom()
	{
		return mY + mH;
	}
	
	public static boolean isIntersects(Rectangle pFirst, Rectangle pSecond)
	{
		// Edges are inclusive: (0,0,10,10) and (10,0,5,5) touch and count as intersecting.
		return
			pFirst.mX <= (pSecond.mX + pSecond.mW) &&
			pSecond.mX <= (pFirst.mX + pFirst.mW) &&
			pFirst.mY <= (pSecond.mY + pSecond.mH) &&
			pSecond.mY <= (pFirst.mY + pFirst.mH);
	}
	
	public static Rectangle getIntersection(Rectangle pFirst, Rectangle pSecond)
	{
		// Takes the larger left and top and the smaller right and bottom: (0,0,10,10) with
		// (5,5,10,10) gives (5,5,5,5). Overlap is not checked, so disjoint inputs yield a negative
		// size; for example, x ranges 0..2 and 5..7 give width -3.
		Rectangle intersect = new Rectangle(0.f, 0.f, 0.f, 0.f);
		intersect.setPosition(
				Math.max(pFirst.getX(), pSecond.getX()),
				Math.max(pFirst.getY(), pSecond.getY()));
		intersect.setSize(
				Math.min(pFirst.getRight(), pSecond.getRight()) - intersect.getX(),
				Math.min(pFirst.getBottom(), pSecond.getBottom()) - intersect.getY());		
		return intersect;
	}
}
