/*
 * Mutable two-dimensional float vector; instance methods change this vector and return it for
 * chaining, while the static helpers leave their arguments untouched.
 */
package Model;

public class Vector2
{
    public float x ;
    public float y ;

    public Vector2()
    {
        x = 0 ;
        y = 0 ;
    }

    public Vector2(float x , float y)
    {
        this.x = x ;
        this.y = y ;
    }
    public static float distance(Vector2 v1,Vector2 v2)
    {
        float x = v2.x - v1.x;
        float y = v2.y - v1.y;
        return(CRes.sqrt(x * x + y * y));
    }
    
    /**
     * Note the order: this returns v2 minus v1, whereas the instance substract computes this minus
     * v2.
     */
    public static Vector2 substract(Vector2 v1, Vector2 v2) {
        float x = v2.x - v1.x;
        float y = v2.y - v1.y;
        return (new Vector2(x, y));
    }
    public Vector2 add(Vector2 v)
    {
        this.x += v.x ;
        this.y += v.y ;
        return this ;
    }
    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;}
    public float length()
    {
        return  CRes.sqrt(x * x + y * y);
    }
    public Vector2 mul(Vector2 v)
    {
        this.x *= v.x ;
        this.y *= v.y ;
        return this ;
    }
    /**
     * A zero-length vector stays (0, 0) instead of dividing by zero; for example (3, 4) has length
     * 5 and becomes (0.6, 0.8).
     */
    public Vector2 normalize(){
        float d = length();
        if (d != 0){
            x /= d;
            y /= d;
        }
        return this ;
    }
    public void set(Vector2 _direction)
    {
        this.x = _direction.x;
        this.y = _direction.y;
    }
    public Vector2 substract(Vector2 v2)
    {
        this.x -= v2.x;
        this.y -= v2.y;
        return this;
    }
}
