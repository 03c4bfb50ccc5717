/*
 * Holds one playable widget's data as fields: the type code, durations, schedule strings,
 * background colour, HTML template, and media and params lists. Local image widgets also carry a
 * file path and a decoded Bitmap with a status code. renderBitmap fills the Bitmap and status from
 * directPath, and clearBitmap resets them. getBcgColor turns the stored colour string into a
 * '#'-prefixed value.
 */
package pl.ixdavo.WGSplayer.Elements;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import pl.ixdavo.WGSplayer.CommonHelpers;

public class WidgetElementWidget {

    public Integer  widgetId;
    public int      widgetType; // 0    for empty widget
                                // 1    for html template
                                // 5    for video 
                                // 90   for local img

    public int      duration;
    public int      durationMs;
    public int      skipLoop;

    public String   bcgColor = "";
    public String   h_start = "";
    public String   h_stop = "";
    public int      h_dow = 0;
    public int      h_type;

    public Boolean  timeDepend;
    public Boolean  reload;
    public String   HTMLTemplate;
    public List<MediaElement> media;
    public List<ParamsElement> params;

    public String directPath;    // used by local image Widget to store file path
    public String HTMLTemplateRendered;

    // local image Widget needs decoded Bitmap ready to be used by view
    public static final int IMG_RENDER_NONE = 0;  
    public static final int IMG_RENDER_OK = 1;  
    public static final int IMG_RENDER_ERR = 2;  
    public static final int IMG_RENDER_NEW = 3;  


    public int BitmapRenderedStatus = IMG_RENDER_NONE;
    public Bitmap BitmapRendered;    

    /**
     * Strings of up to six characters, including empty, give fully transparent #00FFFFFF. Longer
     * strings get '#' prepended, so 'FF112233' becomes '#FF112233'.
     */
    public String getBcgColor(){
        if (  bcgColor.length() <= 6 ) // no background, always transparent
            return "#00FFFFFF";
        return "#"+bcgColor;
    }

    /**
     * Drops the Bitmap reference and puts the status back to IMG_RENDER_NONE, so a later
     * renderBitmap starts from the initial state.
     */
    public void clearBitmap(){
        BitmapRendered = null;
        BitmapRenderedStatus = IMG_RENDER_NONE;
    }
    
    /**
     * Returns true only when the file at directPath exists and decodes to a non-null Bitmap. Every
     * other path sets IMG_RENDER_ERR and returns false, including a thrown exception such as new
     * File(null) when directPath is unset. On a missing file or an exception, BitmapRendered keeps
     * its previous value.
     */
    public Boolean renderBitmap(){

        try {

            File imgFile = new  File(directPath);
            if( !imgFile.exists() ) {
                BitmapRenderedStatus     = WidgetElementWidget.IMG_RENDER_ERR;
                return false;
            }
            
            BitmapRendered = CommonHelpers.decodeBitmapFromFile( imgFile );
            if(BitmapRendered == null){
                BitmapRenderedStatus     = WidgetElementWidget.IMG_RENDER_ERR;
                return false;
            }

        } catch (Exception ex) {
            BitmapRenderedStatus     = WidgetElementWidget.IMG_RENDER_ERR;
            return false;
        }

        // The status becomes OK only after the existence check and the decode both passed.
        BitmapRenderedStatus     = WidgetElementWidget.IMG_RENDER_OK;
        return true;
    }
}
