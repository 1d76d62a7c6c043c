#!/bin/sh
# Stand-in for the bus system's permission script, which Download runs on every downloaded file
# (<script> <file>); stubs/start.sh installs it at
# /home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh.
# It makes the file readable by everyone.
chmod a+r "$1"
