/*
 * Turns a numeric style id into a ready-to-use text style. The constructor runs initFontSys, which
 * picks the text size, line height, vertical offset and color from the id and scales the size by
 * mGraphics.zoomLevel; it then loads one of two bundled typefaces depending on the id range.
 * drawString and getWidth both work in unzoomed units. splitFontVector uses getWidth to wrap text
 * to a width limit, and splitFontArray copies that result into an array.
 */
package CLib;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.fensadex.knightageindo.TemMidlet;

public class TemFont {

	public int color;
	int height;
	public static final int RED = 0;
	public static final int YELLOW = 1;
	public static final int GREEN = 2;
	public static final int FATAL = 3;
	public static final int MISS = 4;
	public static final int ORANGE = 5;
	public static final int ADDMONEY = 6;
	public static final int MISS_ME =7;
	public static final int FATAL_ME =8;

	public int idTemp;
	  public static final int LEFT = 0;
	  public static final int RIGHT = 1;
	  public static final int CENTER = 2;
	public int id;
	public Boolean isPaintDoubleFont=false;
	  private  float textSize =0;

	 private int hPlus = 0;

	  private Paint fPaint = new Paint();
	  public TemFont(int id)
	  {
	    this.id = id;
	    initFontSys();
	    // Ids 9 to 29, including 22, get the first asset. Every other id, including 0 to 8 and 30
	    // and up, gets the second.
	    if (this.id > 8 && this.id<30)
	    	fPaint.setTypeface(Typeface.createFromAsset(TemMidlet.asset, "Nokia Standard.ttf"));
	    else fPaint.setTypeface(Typeface.createFromAsset(TemMidlet.asset, "fontbu.TTF"));
	  }

	  /**
	   * Builds a new instance, and so reloads the typeface asset, on every call; nothing is
	   * cached.
	   */
	  public static TemFont gI(int paramInt)
	  {
	    return new TemFont(paramInt);
	  }

	  private void setFontColor(int paramInt)
	  {
	    fPaint.setColor(paramInt);
	  }

	  /**
	   * Returns true when any single character of paramString1 equals paramString2. This can only
	   * match when paramString2 is one character long. An empty paramString1 returns false.
	   */
	  public boolean compare(String paramString1, String paramString2)
	  {
	    for (int i = 0; ; i++)
	    {
	      if (i >= paramString1.length())
	        return false;
	      if (String.valueOf(paramString1.charAt(i)).equals(paramString2))
	        return true;
	    }
	  }

	  public void drawString(mGraphics mG, String paramString, int left, int paramInt2, int paramInt3, boolean start)
	  {
		  paramString.trim();
		  // hPlus is added to y so the text lands the per-id offset below the given y; the zoom is
		  // applied inside mGraphics.
		  mG.drawString(paramString, left, paramInt2 + hPlus, paramInt3, fPaint, start);
	  }

	  public int getHeight()
	  {
	    return this.height;
	  }

	  public int getWidth(String paramString)
	  {
		  paramString.trim();
		  // measureText returns zoomed pixels because textSize was multiplied by zoomLevel, so
		  // dividing gives widths in the same units callers use for positions.
		  return (int)(fPaint.measureText(paramString) / mGraphics.zoomLevel);
	  }

	  public void initFontSys()
	  {
	    // Id 22 is tested first because it also falls inside the 9 to 29 range handled by the last
	    // branch.
	    if (this.id == 22)
	    {
	    	fPaint.setFakeBoldText(false);
	      textSize = 8f+0;
	      this.height = 8;
	      this.hPlus = 8;
	    
	    }else if (this.id >= 30) {
	    	fPaint.setFakeBoldText(false);
	    	textSize = 11.5f + 0;
	    	this.height = 16;
	    	this.hPlus = 10;
	    } 
	    else
	      if (this.id < 9)
	      {
	    	  fPaint.setFakeBoldText(false);
	    	  textSize = 9.5f + 0;
	    	  this.height = 12;
	    	  this.hPlus = 9;
	      }
	      else
	      {
	    	  fPaint.setFakeBoldText(false);
	    	  textSize = 9f + 0;
	    	  this.height = 11;
	    	  this.hPlus = 9;
	      }

	  
	    // Ids with no case here keep color at its field default of 0, which Android reads as fully
	    // transparent.
	    switch (this.id)
	    {
	      case 20:
	      case 12:
	      case 0:
	      {
	        this.color = -90838;
	        break;
	      }
	      case 14:
	      case 1:
	      {
	        this.color = -9265665;
	        break;
	      }
	      case 31:
	      case 9:
	      case 2:
	      {
	        this.color = -15527149;
	        break;
	      }
	      case 22:
	      case 16:
	      case 11:
	      case 3:
	      {
	        this.color = -197061;
	        break;
	      }
	      case 21:
	      case 4:
	      {
	    	  this.color = -4947201;
	    	  break;
	      }
	      case 19:
	      case 10:
	      case 5:
	      {
	        this.color = -1;
	        break;
	      }
	      case 18:
	      case 15:
	      case 6:
	      {
	        this.color = -10035407;
	        break;
	      }
	      case 7:
	      {
	    	  this.color = -12052464;
	        break;
	      }
	      case 8:
	      case 13:
	      case 17:
	      {
	        this.color = -65536;
	        break;
	      }
	      case 23:
	      {
	        this.color = -10000537;
	        break;
	      }
	      case 30:
	      {
	    	  this.color = -4819663;
	    	  break;
	      }
	    }
	   
	    setFontColor(this.color);
	    // Scales the point size so text grows with the same factor mGraphics applies to
	    // coordinates.
	    textSize *= mGraphics.zoomLevel;
	    fPaint.setTextSize((float)textSize);
	  }

	  public void setHeight(int paramInt)
	  {
	  }

	  /**
	   * Abbreviates every word except the last to its first character plus "-", and keeps the last
	   * word whole. For example, "Ab Cd Ef" becomes "A-C-Ef". bool is false at a word start, and
	   * compare on the remaining text decides whether a later space still exists.
	   */
	  public String splitFirst(String paramString)
	  {
	    String str = "";
	    boolean bool = false;
	    
	    for (int i = 0; i < paramString.length(); i++)
	    		
	    { 
	       if (bool == false)
	       {
	    	   String asd = paramString.substring(i, paramString.length());
	    	   if(compare(asd,String.valueOf(" ")))
	    			str = str + paramString.charAt(i)+String.valueOf("-");
	    	   else str = str + asd;
	    	   bool = true;
	       }
	       else
	       {
	           if (paramString.charAt(i) == ' ')
	         	bool = false;
	       }
	    }

	    return str;
	  }

	  public String[] splitFontArray(String paramString, int paramInt)
	  {
	    mVector localmVector = splitFontVector(paramString, paramInt);
	    String[] arrayOfString = new String[localmVector.size()];
	    for (int i = 0; i < localmVector.size(); i++)
	      arrayOfString[i] = localmVector.elementAt(i).toString();
	    return arrayOfString;
	  }

	  /**
	   * Each '\n' ends a line, so consecutive newlines give empty entries. Wrapping happens when
	   * adding a character makes the line wider than paramInt.
	   */
	  public mVector splitFontVector(String paramString, int paramInt)
	  {
	    mVector localmVector = new mVector();
	    String str = "";
	    for (int i = 0; i < paramString.length(); i++)
	    {
	      int j = paramString.charAt(i);
	      if (j == '\n')
	      {
	        localmVector.addElement(str);
	        str = "";
	      }
	      else
	      {
	        str += paramString.charAt(i);
	        if (getWidth(str) > paramInt)
	        {
	          int k = str.length() - 1;
	          // Looks for the last space so the line can break between words.
	          while ((k >= 0) && (str.charAt(k) != ' '))
	            k--;
	          if (k < 0)
	          {
	            // With no space, the line breaks mid-word before the overflowing character. A
	            // one-character line is forced to k = 1 so at least one character is emitted.
	            k = str.length() - 1;
	            if (k == 0)
	              k = 1;
	            i--;
	          }
	          localmVector.addElement(str.substring(0, k));
	          // Rewinds i so the loop resumes right after the break. For "ab cd" overflowing at
	          // 'd' (i = 4, k = 2), i becomes 2 and the next pass reads 'c', which drops the
	          // space. In the no-space case, the net effect re-reads the overflowing character.
	          i -= str.length() - k - 1;
	          str = "";
	        }
	        // Emits the tail only at the last character, and only if it is not blank.
	        if ((i == -1 + paramString.length()) && (!str.trim().equals("")))
	          localmVector.addElement(str);
	      }
	    }
	    return localmVector;
	  }


}
