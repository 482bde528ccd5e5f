/*
 * Static file helpers built on Graphics.readFile and on szutil.g_theApp's write and delete.
 * FileRead returns null when reading fails. Write and delete errors are printed and swallowed, so
 * callers get no signal from them.
 */
package com.lanbevio.guardGame;

import com.lanbevio.guard.Graphics;

public class FILE
{

    /**
     * Existence is decided by reading the whole file and checking for a non-null result, so a
     * large file is fully loaded just to answer this.
     */
    public static boolean FileExist(String s)
    {
        boolean flag = false;
        byte abyte0[] = Graphics.readFile(s);
        if(abyte0 != null)
            flag = true;
        return flag;
    }

    public static byte[] FileRead(String s)
    {
        byte abyte0[] = null;
        try
        {
            abyte0 = Graphics.readFile(s);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return abyte0;
    }

    public static void FileWrite(String s, byte abyte0[])
    {
        try
        {
            szutil.g_theApp.write(s, abyte0);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public static void FileWrite(String fName, byte data[], int sz)
    {
        try
        {
            szutil.g_theApp.write(fName, data, sz);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The existence check comes first, so delete is called only for a file that readFile can load.
     */
    public static void RemoveFile(String s)
    {
        try
        {
            if(FileExist(s))
                szutil.g_theApp.delete(s);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
