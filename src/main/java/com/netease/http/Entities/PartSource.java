package com.netease.http.Entities;

import java.io.IOException;
import java.io.InputStream;

/**
 * Content of one multipart file part. Each stream comes from createInputStream, so one source can
 * be sent more than once.
 */
public interface PartSource {

	/**
	 * Gets the number of bytes contained in this source.
	 *
	 * @return a value >= 0
	 */
	public abstract long getLength() ;

	/**
	 * Gets the name of the file this source represents.
	 *
	 * @return the fileName used for posting a MultipartPost Part
	 */
	public abstract String getFileName() ;

	/**
	 * Creates an InputStream over the content of this source.
	 *
	 * @return a new InputStream that has not been read from
	 * @throws IOException when an error occurs creating the input stream
	 */
	public abstract InputStream createInputStream() throws IOException;

}
