package com.evbelor.lib.mt800.exception;

/**
 * Stand-in for the HPRT MT800 driver's CustomerCodeException, which no registry serves: the
 * printer reported a customer code the driver does not accept. It is a Throwable but not an
 * Exception, as the callers' multi-catch `Exception | CustomerCodeException` requires.
 */
public class CustomerCodeException extends Throwable {
}
