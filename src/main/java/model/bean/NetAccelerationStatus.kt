/*
 * Response type that adds no fields to what BasicResponse parses.
 */
package model.bean

class NetAccelerationStatus : BasicResponse()
