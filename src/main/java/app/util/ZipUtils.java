/*
 * Static helpers that pack files into zip archives and unpack archives into a folder, with names
 * and comments re-encoded between GB2312 and ISO-8859-1 byte views. unzip and unzipMatching walk
 * the archive's entries and copy each chosen entry's stream into a file under the output folder.
 * Both first pass the target through checkInsideFolder, which throws before any bytes are written
 * when the resolved path leaves that folder. zipFiles and zipFilesWithComment open one
 * ZipOutputStream and hand every top-level file to addToZip, which recurses into directories. One
 * shared 100 KB buffer size is used for all copies.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * @brief zip/unzip util functions
 */
public class ZipUtils
{
    /**
     * Size in bytes of every copy buffer and of the buffered output stream: 100 * 1024 = 102400.
     */
    private static final int BUFFER_SIZE = 100 * 1024; 

    /**
     * Takes the entry comment's bytes in GB2312 and reads them back as ISO-8859-1 characters.
     */
    public static String decodeComment(ZipEntry entry)
        throws UnsupportedEncodingException
    {
        return new String(entry.getComment().getBytes("GB2312"), "8859_1");
    }
    
    /**
     * Opens the archive through listEntries and converts each name with decodeName, then
     * re-encodes it once more from GB2312 bytes into ISO-8859-1 characters. Names come back in the
     * order the archive enumerates them.
     */
    public static ArrayList<String> listEntryNames(File zipFile) throws IOException
    {
        ArrayList<String> fileList = new ArrayList<String>();
        
        Enumeration<?> entries = listEntries(zipFile);
        while (entries.hasMoreElements())
        {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String desFileName = new String(decodeName(entry).getBytes("GB2312"), "8859_1");
            fileList.add(desFileName);
        }
        
        return fileList;
    }
    
    /**
     * uncompress the entries of the given zip file whose names contain the key
     * to the given folder.
     */
    public static ArrayList<File> unzipMatching(File zipFile, String outFolder, String key) throws IOException
    {
        // Matching is a plain substring test on the raw entry name, so a key of "img" selects both
        // "img/a.png" and "old_img.txt". Only the matched files are returned, in entry order.
        ArrayList<File> fileList = new ArrayList<File>();

        File unzippedFolder = new File(outFolder);
        if (!unzippedFolder.exists())
        {
            // mkdir creates only the last folder level, so a missing parent of outFolder leaves it
            // uncreated.
            unzippedFolder.mkdir();
        }
        
        ZipFile zfile = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> entries = zfile.entries();
    
        while (entries.hasMoreElements())
        {
            ZipEntry entry = entries.nextElement();

            String srcFileName = entry.getName();
            if (srcFileName.contains(key))
            {
                InputStream in = zfile.getInputStream(entry);
                String desFileName = outFolder + File.separator + entry.getName();
                // The joined path's ISO-8859-1 bytes are reinterpreted as GB2312 text before the
                // file is created.
                desFileName = new String(desFileName.getBytes("8859_1"), "GB2312");
                
                File desFile = new File(desFileName);
                // The folder prefix goes through the same byte conversion as the destination, so
                // both paths are compared in the same form.
                checkInsideFolder(new String((outFolder + File.separator).getBytes("8859_1"), "GB2312"), desFile);
                if (!desFile.exists())
                {
                    File fileParentDir = desFile.getParentFile();
                    if (!fileParentDir.exists())
                    {
                        fileParentDir.mkdirs();
                    }
                    desFile.createNewFile();
                }
                
                OutputStream out = new FileOutputStream(desFile);
                byte buffer[] = new byte[BUFFER_SIZE];
                int realLength;
                // Stops when read returns 0 or -1. The file is opened without append, so an
                // existing file is overwritten.
                while ((realLength = in.read(buffer)) > 0)
                {
                    out.write(buffer, 0, realLength);
                }
                in.close();
                out.close();
                
                fileList.add(desFile);
            }
        }
        
        return fileList;
    }
    
    /**
     * uncompress the given zip file to the given folder.
     */
    public static void unzip(File zipFile, String outFolder, ProgressListener l) throws IOException
    {
        // Unlike unzipMatching, mkdirs creates every missing level of outFolder.
        File unzippedFolder = new File(outFolder);
        if (!unzippedFolder.exists())
        {
            unzippedFolder.mkdirs();
        }

        // fullLen is the size of the archive file on disk, while progressCount adds up the
        // uncompressed bytes written. The two are therefore measured in different units.
        long fullLen = zipFile.length();
        long progressCount = 0;
        ZipFile zfile = new ZipFile(zipFile);
        // One buffer is reused for every entry, which is possible because entries are copied one
        // after another.
        byte buffer[] = new byte[BUFFER_SIZE];
        
        Enumeration<? extends ZipEntry> entries = zfile.entries();
        while (entries.hasMoreElements())
        {
            ZipEntry entry = entries.nextElement();

            InputStream in = zfile.getInputStream(entry);
            String desFileName = outFolder + File.separator + entry.getName();
            
            File desFile = new File(desFileName);
            // Every entry is checked, whatever its name. For "../x.txt" the canonical path
            // resolves outside outFolder and an IOException stops the unzip.
            checkInsideFolder(outFolder + File.separator, desFile);
            if (!desFile.exists())
            {
                File fileParentDir = desFile.getParentFile();
                if (!fileParentDir.exists())
                {
                    fileParentDir.mkdirs();
                }
                desFile.createNewFile();
            }
            
            OutputStream out = new FileOutputStream(desFile);
            int realLength;
            while ((realLength = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, realLength);
                progressCount += realLength;
            }
            in.close();
            out.close();
        }
        
        // The listener is called once, after the last entry is written, with the totals and a bar
        // length of 100. It is never called for partial progress.
        if (l != null)
        {
            l.onProgress(progressCount, fullLen, 100);
        }
    }
    
    
    /**
     * Both paths are resolved with getCanonicalPath, so ".." segments and symbolic links are
     * resolved before comparing. The separator is appended to the base path so that "/out2/a" does
     * not pass as inside "/out". A target equal to the folder itself is accepted.
     */
    private static void checkInsideFolder(String folder, File target) throws IOException
    {
        String basePath = new File(folder).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix))
        {
            throw new IOException("Zip entry is outside of the target folder: " + target.getPath());
        }
    }

    /**
     * path is the entry-name prefix of the parent. The first call passes "", so a top-level file
     * is named after itself alone. For a directory "a" holding "b.txt", the name becomes "a", and
     * the child call then builds "a" + separator + "b.txt".
     */
    private static void addToZip(File file, ZipOutputStream out,
                                 String path) throws IOException
    {
        path += (path.trim().length() == 0 ? "" : File.separator) + file.getName();
        
        // The ISO-8859-1 bytes of the built path are reinterpreted as GB2312, and that text
        // becomes the entry name.
        String zipFileName = new String(path.getBytes("8859_1"), "GB2312");
        
        // Only regular files produce entries. A directory contributes only through its children,
        // so an empty directory leaves no trace in the archive.
        if (!file.isDirectory())
        {
            byte buf[] = new byte[BUFFER_SIZE];
            int realLength;
            BufferedInputStream in = null;
            
            in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            out.putNextEntry(new ZipEntry(zipFileName));
            while ((realLength = in.read(buf)) != -1)
            {
                out.write(buf, 0, realLength);
            }

            in.close();
            out.flush();
            out.closeEntry();
        }
        else
        {
            File[] files = file.listFiles();
            for (File file1 : files)
            {
                // Children receive the converted name as their prefix, so each nesting level is
                // built from the already converted text.
                addToZip(file1, out, zipFileName);
            }
        }
    }

    /**
     * Every collection element becomes a top-level entry, or a tree of entries for a directory.
     * Closing the stream writes the zip central directory, and without it the archive is
     * unreadable.
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile)
            throws IOException
    {
        ZipOutputStream zipout = new ZipOutputStream(
                new BufferedOutputStream(new FileOutputStream(zipFile),
                        BUFFER_SIZE));
        for (File resFile : resFileList)
        {
            addToZip(resFile, zipout, "");
        }
        zipout.close();
    }

    /**
     * zips the given files and sets the archive comment.
     */
    public static void zipFilesWithComment(Collection<File> resFileList,
            File zipFile, String comment) throws IOException
    {
        ZipOutputStream zipout = new ZipOutputStream(
                new BufferedOutputStream(new FileOutputStream(zipFile),
                        BUFFER_SIZE));
        for (File resFile : resFileList)
        {
            addToZip(resFile, zipout, "");
        }
        // ZipOutputStream writes the archive comment when it finishes, so setting it just before
        // close is enough.
        zipout.setComment(comment);
        zipout.close();
    }

    /**
     * Same conversion as decodeComment, applied to the entry name.
     */
    public static String decodeName(ZipEntry entry)
            throws UnsupportedEncodingException
    {
        return new String(entry.getName().getBytes("GB2312"), "8859_1");
    }

    /**
     * Opens the archive and returns its entries. The ZipFile is not closed here.
     */
    public static Enumeration<?> listEntries(File zipFile) throws IOException
    {
        ZipFile zfile = new ZipFile(zipFile);
        return zfile.entries();
    }
}
