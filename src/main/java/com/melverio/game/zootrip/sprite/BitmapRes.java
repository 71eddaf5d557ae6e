/*
 * Loads bitmaps from resources. The two-argument load decodes each resource id once and keeps it
 * in a static map, so repeated calls return the same Bitmap instance. The scaling loads decode and
 * resize to x by y on every call, with no caching.
 */
package com.melverio.game.zootrip.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.util.HashMap;

public class BitmapRes {
	public static HashMap<Integer,Bitmap> _cache = new HashMap<Integer,Bitmap>();
	public  static Bitmap load(Resources res,int rID,int x,int y) {
		Bitmap bitmapOrg = BitmapFactory.decodeResource(res, rID);

		Matrix matrix = new Matrix();
		// The scale factors stretch the image to exactly x by y, ignoring its aspect ratio; e.g.
		// 200x100 to 100x100 gives 0.5 and 1.0.
		float scaleWidth = (float) x
				/ bitmapOrg.getWidth();
		float scaleHeight = (float) y
				/ bitmapOrg.getHeight();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(),
				bitmapOrg.getHeight(), matrix, true);

		return resizedBitmap;
	}
	
	public static Bitmap[] load(Resources res,int[] rIDs,int x,int y){
		Bitmap[] bitmaps = new Bitmap[rIDs.length];
		for(int i=0;i<rIDs.length;i++){
			bitmaps[i] = load(res,rIDs[i],x,y);
		}
		return bitmaps;
	}
	
	public static Bitmap load(Resources res,int rID){
		Bitmap result = _cache.get(rID);
		// A null stored for an id reads back as a miss, so that resource is decoded again on the
		// next call.
		if (result==null){
			result = BitmapFactory.decodeResource(res, rID);
			_cache.put(rID, result);
		}
		return result;
		
	}

}
