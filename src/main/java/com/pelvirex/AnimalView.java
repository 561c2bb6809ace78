/*
 * Draws one animal picture centred in the view and reports whether a point falls inside it. The
 * activity sets initialized and calls checkTargetHit on each press. A hit clears drawn, and the
 * next onDraw re-reads the view size, recentres and moves to the next of the six names. Placement
 * and hit box both use the size of the elephant bitmap decoded at construction.
 */
package com.pelvirex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/***********************************  View *********************************/
public class AnimalView extends View{
	
	/** 
	 * class variables 
	 */
	private Bitmap image;
    /**
     * Set by the activity, and until then onDraw draws nothing.
     */
    public boolean initialized = false;
    /**
     * False makes the next onDraw place a new animal; checkTargetHit clears it on a hit.
     */
    public boolean drawn = false;
    public String animal = "";
    
    public int viewHeight;
    public int viewWidth;
    
    private int imageHeight;
    private int imageWidth;
	
    private int X;
    private int Y;
    
    Paint paint = new Paint();
    
    Resources res = getResources();
    
    int animalID = 0;
    
    private final String[] animals = {"elephant", "dolphin", "butterfly", "hippopotamus", "turtle", "panda" };
    
    public AnimalView(Context context, AttributeSet attrs) {
    	super(context,attrs);
        initAnimalView(context);
    }
    
    public AnimalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimalView(context);
	}
    
    public void initAnimalView(Context context){ 
        setFocusable(true);
        image = BitmapFactory.decodeResource(getResources(), R.drawable.elephant);
        imageHeight = image.getHeight();
        imageWidth = image.getWidth();
    }
    
    public void getSize(){
    	viewHeight = getHeight(); 
    	viewWidth = getWidth();
    }
    
    public void placeNextAnimal(){
    	// Centres the image, e.g. view 1080 wide and image 400 wide gives X = 540 - 200 = 340.
    	X = viewWidth / 2 - imageWidth / 2;
    	Y = viewHeight / 2 - imageHeight / 2;
    	
    	// animalID counts placements and its remainder by 6 picks the name: 0 gives elephant, 5
    	// panda, 6 elephant again.
    	animal = animals[(animalID++) % animals.length];
    }
    
    public void drawNewAnimal(){
    	this.invalidate();
    }
    
    public boolean checkTargetHit(float x, float y){
    	boolean hit = false;
    	
    	// Uses strict bounds, so edge points miss: with X 340 and width 400, x must be above 340
    	// and below 740.
    	if(x > X && x < X + imageWidth 	
    	   && y > Y && y < Y + imageHeight){
    		drawn = false;
    		hit = true;
    	}
    	
    	return hit;
    }
    
	public int getAnimalID() {
		int id = 0;
		
		if(animal == "elephant")
			id = R.drawable.elephant;
		else if(animal == "dolphin")
			id = R.drawable.dolphin;
		else if(animal == "butterfly")
			id = R.drawable.butterfly;
		else if(animal == "hippopotamus")
			id = R.drawable.hippopotamus;
		else if(animal == "turtle")
			id = R.drawable.turtle;
		else if(animal == "panda")
			id = R.drawable.panda;
		
		// Returns 0 when animal matches none of the six names.
		return id;
	}
    
    @SuppressLint("DrawAllocation") @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if(initialized){
        	if(!drawn){
                // The size is read at draw time, after layout, so the centring uses the real
                // dimensions.
                getSize();
                placeNextAnimal(); 
        	}
        	
            // Decodes the current picture on every draw, including redraws that keep the same
            // animal.
            Bitmap image = BitmapFactory.decodeResource(res, getAnimalID());
            canvas.drawBitmap(image, X, Y, paint);
            drawn = true;
        }
    } 
}
