/*
 * Process-wide holder of the Volley networking setup: one request queue, an in-memory bitmap cache
 * and an ImageLoader that uses both. initInstance builds everything from a Context and getInstance
 * returns it. The queue dispatches only after activate starts it, and deactivate stops it.
 * clearInstance cancels every pending request and stops the queue before dropping the instance.
 * Request classes read the user agent, session id and timing values from here when building
 * headers and retry policies; timing values come from local overrides, then the current
 * environment, then built-in defaults.
 */
package com.cynetor.vncoredata.data.http;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.os.Bundle;

import androidx.collection.LruCache;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.cynetor.vncoredata.R;
import com.cynetor.vncoredata.data.AppActivity;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.utils.Screen;
import com.cynetor.vncoredata.utils.Utils;

import java.io.File;

@SuppressWarnings( "WeakerAccess" )
public class Requests implements AppActivity
{
    /**
     * Queue that replaces each added request's retry policy, so any policy the caller set before
     * add is overwritten.
     */
    public static class StadiumRequestQueue extends RequestQueue
    {
        public static final float   DEFAULT_BACKOFF_MULT    = 1.0f;
        public static final int     DEFAULT_MAX_RETRIES     = 0;

        //-------------------------------------------------------------------------------------------

        public StadiumRequestQueue( Cache cache, Network network, int threadPoolSize )
        {
            super( cache, network, threadPoolSize );
        }

        //-------------------------------------------------------------------------------------------

        @Override
        public <T> Request<T> add( Request<T> request )
        {
            // Uses the configured timeout with no retries; with the 30-second default this is
            // 30000 ms. It calls getInstance, so the singleton must exist when requests are added.
            request.setRetryPolicy( new DefaultRetryPolicy( getInstance().getHttpRequestTimeoutInSecs() * 1000,
                DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT ) );

            return( super.add( request ) );
        }

        //-------------------------------------------------------------------------------------------

        public <T> Request<T> add( Request<T> request, int retryTimeoutMS, int maxNumberRetries )
        {
            // Lets a caller choose its own timeout and retry count; with Volley's
            // DefaultRetryPolicy a multiplier of 1.0 doubles the timeout on each retry, for
            // example 5000 ms and then 10000 ms.
            request.setRetryPolicy( new DefaultRetryPolicy( retryTimeoutMS, maxNumberRetries, DEFAULT_BACKOFF_MULT ) );

            return( super.add( request ) );
        }
    }

    //--------------------------------------------------------------------------------

    public static class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
    {
        /**
         * Because sizeOf reports bitmap bytes, maxSize is a byte budget rather than an entry
         * count; entries are keyed by image URL for ImageLoader.
         */
        public BitmapLruCache( int maxSize )
        {
            super( maxSize );
        }

        //----------------------------------------------------------------------------

        @TargetApi( 19 )
        private int getBitmapSize( Bitmap bitmap )
        {
            // Picks the most accurate byte count the running API level offers: the allocation size
            // from KitKat on, the pixel byte count from Honeycomb MR1 on, otherwise row bytes
            // times height.
            final int API = Build.VERSION.SDK_INT;

            //noinspection SimplifiableIfStatement
            if( API >= Build.VERSION_CODES.KITKAT )
                return bitmap.getAllocationByteCount();
            else if( API >= Build.VERSION_CODES.HONEYCOMB_MR1 )
                return bitmap.getByteCount();
            else
                return bitmap.getRowBytes() * bitmap.getHeight();
        }

        //----------------------------------------------------------------------------
        // ImageCache...

        @Override
        public Bitmap getBitmap( String url )
        {
            return( get( url ) );
        }

        @Override
        public void putBitmap( String url, Bitmap bitmap )
        {
            put( url, bitmap );
        }

        //----------------------------------------------------------------------------

        @Override
        protected int sizeOf( String key, Bitmap bitmap )
        {
            return getBitmapSize( bitmap );
        }

    }

    //-------------------------------------------------------------------------------

    protected static          Requests                g_Instance  = null;
    private static final int                            m_ThreadPoolSize= 8;

    /**
     * Memory cache shared with m_ImageLoader and emptied by lowMemory.
     */
    private BitmapLruCache                              m_Cache = null;
    private StadiumRequestQueue                         m_Queue     = null;

    private String                                      m_Agent = null;
    private String                                      m_SessionId = null;

    private ImageLoader                                 m_ImageLoader           = null;

    /**
     * Overrides set through the setters; null means fall back to the environment and then to the
     * default.
     */
    private Integer                                     m_httpRequestStaleInSecs         = null;
    private Integer                                     m_httpRequestTimeoutInSecs      = null;

    //-------------------------------------------------------------------------------

    @SuppressWarnings( "deprecation" )
    private Requests( Context context )
    {
        final File              sdCacheDir      = context.getCacheDir();
        final File              cacheDir        = new File( sdCacheDir, "cynetor" );

        // The agent is the app name and version followed by the system http.agent property, passed
        // through Utils.Str.removeNonAsciiChars before being used as a header value.
        m_Agent     = Utils.Str.removeNonAsciiChars(
            context.getResources().getString( R.string.app_name ) + "/" +
            context.getResources().getString( R.string.app_version ) + " " +
            System.getProperty( "http.agent" ) );

        Network                 network         = null;
        HttpStack               stack           = null;
        // HurlStack is used from API 9 on; older devices get an HttpClientStack created with the
        // agent string.
        if( Build.VERSION.SDK_INT >= 9 )
            stack = new HurlStack();
        else
            stack = new HttpClientStack( AndroidHttpClient.newInstance( m_Agent ) );

        network = new BasicNetwork( stack );

        final int               memoryClass     = 3;
        // Memory budget in bytes from the screen size: a 1080 x 1920 screen gives 1080*1920*4*3 =
        // 24,883,200; the disk cache in the "cynetor" folder under the cache dir gets four times
        // that, 99,532,800 bytes.
        final int               maxCacheSize    = Screen.width() * Screen.height() * 4 * memoryClass;

        Cache                   cache           = new DiskBasedCache( cacheDir, maxCacheSize * 4 );

        m_Queue  = new StadiumRequestQueue( cache, network, m_ThreadPoolSize );
        m_Cache     = new BitmapLruCache( maxCacheSize );
        m_ImageLoader   = new ImageLoader( m_Queue, m_Cache );
    }

    //-------------------------------------------------------------------------------
    // Statics...

    public static void clearInstance()
    {
        // Requires a prior initInstance; pending requests are cancelled and the queue stopped
        // before the reference is dropped.
        g_Instance.terminate();

        g_Instance = null;
    }

    //-------------------------------------------------------------------------------

    public static Requests getInstance()
    {
        return g_Instance;
    }

    //-------------------------------------------------------------------------------

    public static Requests initInstance( Context context )
    {
        // Each call builds a new queue and new caches and replaces the stored instance; the
        // previous instance is not terminated here.
        g_Instance =  new Requests( context );

        return g_Instance;
    }

    //-------------------------------------------------------------------------------

    private void terminate()
    {
        // The filter accepts every request, so all queued and in-flight requests are cancelled.
        m_Queue.cancelAll( new RequestQueue.RequestFilter()
        {
            @Override
            public boolean apply( Request<?> request )
            {
                return( true );
            }
        } );

        m_Queue.stop();
    }

    //--------------------------------------------------------------------------------------------

    @Override
    public void activate()
    {
        // Starts the queue's dispatcher threads; requests added before this wait until it runs.
        m_Queue.start();
    }

    @Override
    public void clear()
    {
    }

    @Override
    public void deactivate()
    {
        m_Queue.stop();
    }

    public String getAgent()
    {
        return( m_Agent );
    }

    public int getHttpRequestStaleInSecs()
    {
        // Defaults to 30 minutes (1800 s) when neither an override nor an environment is
        // available.
        int     retVal      = 30 * 60;

        if( m_httpRequestStaleInSecs != null )
            retVal = m_httpRequestStaleInSecs;
        else if( Environments.getInstance() != null )
        {
            final Environments.Environment   environment     = Environments.getInstance().getEnvironment();

            if( environment != null )
                retVal = environment.getHttpStale();
        }

        return( retVal );
    }

    public int getHttpRequestTimeoutInSecs()
    {
        // Defaults to 30 seconds; StadiumRequestQueue multiplies the result by 1000 for the retry
        // policy.
        int     retVal      = 30;

        if( m_httpRequestTimeoutInSecs != null )
            retVal = m_httpRequestTimeoutInSecs;
        else if( Environments.getInstance() != null )
        {
            final Environments.Environment   environment     = Environments.getInstance().getEnvironment();

            if( environment != null )
                retVal = environment.getHttpTimeout();
        }

        return( retVal );
    }

    public BitmapLruCache getImageCache()
    {
        return( m_Cache );
    }

    public ImageLoader getImageLoader()
    {
        return( m_ImageLoader );
    }

    public StadiumRequestQueue getQueue()
    {
        return( m_Queue );
    }

    public String getSessionId()
    {
        return( m_SessionId );
    }

    @Override
    public void initFromStorage()
    {
    }

    @Override
    public void initOnline( boolean reset )
    {
    }

    public void lowMemory()
    {
        // Drops every cached bitmap from memory; the disk cache is left alone.
        m_Cache.evictAll();
    }

    @Override
    public void onActivityResult( Activity activity, int requestCode, int resultCode, Intent result )
    {
    }

    @Override
    public void onCreate( Activity activity )
    {
    }

    @Override
    public void onDestroy( Activity activity )
    {
    }

    @Override
    public void onGCMMessageReceived( Bundle data )
    {
    }

    @Override
    public void onLowMemory( Activity activity )
    {
        lowMemory();
    }

    @Override
    public void onPause( Activity activity )
    {
    }

    @Override
    public void onResume( Activity activity )
    {
    }

    @Override
    public void onStart( Activity activity )
    {
    }

    @Override
    public void onStop( Activity activity )
    {
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public void reload()
    {
    }

    public void setHttpRequestStaleInSecs( int staleTime )
    {
        // Non-positive values are ignored, so once set, an override can be replaced but not
        // cleared back to the environment value.
        if( staleTime > 0 )
            m_httpRequestStaleInSecs = Integer.valueOf( staleTime );
    }

    public void setHttpRequestTimeoutInSecs( int httpRequestTimeout )
    {
        if( httpRequestTimeout > 0 )
            m_httpRequestTimeoutInSecs = Integer.valueOf( httpRequestTimeout );
    }

    public void setSessionId( String sessionId )
    {
        // Sent as the VNSession-Id header; until this is called, getSessionId returns null.
        m_SessionId = sessionId;
    }
}
