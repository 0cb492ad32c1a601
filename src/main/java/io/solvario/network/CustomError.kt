/*
 * Code and message pair that ApiException adopts from the exceptionHandling hook.
 */
package io.solvario.network

class CustomError (

    var code : String,
    var message : String = ""

)
