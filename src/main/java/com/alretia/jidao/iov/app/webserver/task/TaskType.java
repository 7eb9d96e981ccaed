/*
 * Holds the two HTTP methods a task can use. Every task fixes one of them in its constructor.
 */
package com.alretia.jidao.iov.app.webserver.task;

public enum TaskType {
    GET, POST
}
