/*
 * Percent-encodes strings: characters in the retained set (ASCII letters and digits plus
 * caller-chosen extras) are copied as they are. Each run of other characters is turned into bytes
 * in a charset and written as %XX per byte. The constructor builds a lookup table once, and every
 * public entry point funnels into the private appendEncoded, using UTF-8 unless a charset is
 * given.
 */
package com.cynetor.vncoredata.data.http;

import java.nio.charset.Charset;
import java.util.Objects;

public class PercentEncode
{
    /**
     * Extra characters kept unencoded under OAuth parameter encoding, meant to be passed as
     * safeChars.
     */
    public static final String  ENCODE_OAUTH = "-_.~";
    //-------------------------------------------------------------------------------

    private static final char[]     HEX_DIGITS  = "0123456789ABCDEF".toCharArray();

    //-------------------------------------------------------------------------------

    private final boolean[]         m_SafeChars;
    /**
     * When true, a space is written as '+' instead of %20.
     */
    private final boolean           m_ConvertSpace;

    //-------------------------------------------------------------------------------

    public PercentEncode( String safeChars, boolean convertSpace )
    {
        m_SafeChars     = createSafeChars( safeChars );
        m_ConvertSpace  = convertSpace;
    }

    //-------------------------------------------------------------------------------

    private void appendEncoded( StringBuilder out, String str, Charset charset, boolean partiallyEncoded )
    {
        Objects.requireNonNull( str, "s == null" );

        // Start index of the pending run of characters to encode, or -1 when there is none; whole
        // runs are encoded together so multi-char sequences such as surrogate pairs become the
        // right bytes.
        int             start       = -1;
        final int       length      = str.length();

        for( int index = 0; index < length; ++index )
        {
            final char ch = str.charAt( index );
            if( isRetained( ch ) ||
                (ch == '%' && partiallyEncoded) ||
                (ch == ' ' && m_ConvertSpace) )
            {
                if( start != -1 )
                {
                    appendHex( out, str.substring( start, index ), charset );

                    start = -1;
                }

                // In partial mode an existing escape such as "%2F" is copied as three characters
                // and skipped; a '%' near the end copies only what is left.
                if( ch == '%' && partiallyEncoded )
                {
                    out.append( str, index, Math.min( index + 3, str.length() ) );

                    index += 2;
                }
                else
                    out.append( ch == ' ' && m_ConvertSpace ? '+' : ch );

                continue;
            }
            else if( start == -1 )
                start = index;
        }

        if( start != -1 )
            appendHex( out, str.substring( start, str.length() ), charset );
    }

    private static void appendHex( StringBuilder out, String str, Charset charset )
    {
        try
        {
            // Each byte, including negative ones, maps to two upper-case hex digits: with UTF-8,
            // "é" gives bytes C3 A9 and so "%C3%A9".
            for( byte bs : str.getBytes( charset ) )
            {
                out.append( '%' );
                out.append(HEX_DIGITS[(bs & 0xF0) >> 4]);
                out.append(HEX_DIGITS[(bs & 0xF)]);
            }
        }
        catch( Exception err ) { }
    }

    private static boolean[] createSafeChars( String safeChars )
    {
        char[] chars = safeChars.toCharArray();

        int maxChar = 'z';
        for( char c : chars )
            maxChar = Math.max( c, maxChar );

        // Sized to cover 'z' and the largest extra character, so isRetained can index directly;
        // characters beyond the table are always encoded.
        boolean[] filter = new boolean[maxChar + 1];
        // ASCII ranges 48-57, 65-90 and 97-122 are the digits, upper-case and lower-case letters.
        for( int i = 48; i <= 57; i++ )
            filter[i] = true;
        for( int i = 65; i <= 90; i++ )
            filter[i] = true;
        for( int i = 97; i <= 122; i++ )
            filter[i] = true;

        for( char c : chars )
            filter[c] = true;

        return filter;
    }

    //-------------------------------------------------------------------------------

    public final void appendEncoded( StringBuilder out, String str )
    {
        appendEncoded( out, str, Charset.forName( "UTF-8" ), false );
    }

    public final void appendPartiallyEncoded( StringBuilder out, String str )
    {
        appendEncoded( out, str, Charset.forName( "UTF-8" ), true );
    }

    public final String encode( String str )
    {
        return( encode( str, "UTF-8" ) );
    }

    public final String encode( String str, String charset )
    {
        return( encode( str, Charset.forName( charset ) ) );
    }

    public final String encode( String str, Charset charset )
    {
        // A null input returns null instead of throwing, unlike the append methods, which reject
        // null.
        String          retVal      = null;

        if( str != null )
        {
            StringBuilder   out     = new StringBuilder( str.length() + 16 );

            appendEncoded( out, str, charset, false );

            retVal = out.toString();
        }

        return( retVal );
    }

    protected boolean isRetained( char ch )
    {
        return ch >= 0 && ch < m_SafeChars.length && m_SafeChars[ch];
    }
}
